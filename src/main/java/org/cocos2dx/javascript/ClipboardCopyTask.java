/*
 * Copies the stored text to the system clipboard. run looks up a system service from
 * ContextHolder.current() by a name decoded from the table and casts it to ClipboardManager. It
 * passes that manager to ClipboardGuard.setPrimaryClip, together with the value _u6e4u6e8u6e2u6e0
 * builds from further decoded text and the stored text.
 */
package org.cocos2dx.javascript;

import android.content.ClipboardManager;

import com.iab.omid.library.unity3d.adsession._u6e4u6e8u6e2u6e0;
import com.unity3d.ads.network._u6e2u6e1u6e5u6e2;
import com.unity3d.services.ads._u6e7u6e0u6e7u6e4;

import servicenames.ServiceNameDecoder;

import clipboard.ClipboardGuard;

import flags.FlagGuard;

import okhttp3.internal.ws._u6e8u6e4u6e2u6e1;

import appcontext.ContextHolder;

class ClipboardCopyTask
        implements Runnable {
    /**
     * Holds two runs: offset 0, length 9, key 823 for the service name, then offset 9, length 4,
     * key 2347. Together, 9 + 4 cover all 13 entries.
     */
    private static final short[] shortTable = {852, 859, 862, 839, 853, 856, 854, 837, 851, 2383, 2378, 2399, 2378};

    final String text;

    ClipboardCopyTask(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        ClipboardGuard.setPrimaryClip((ClipboardManager) _u6e8u6e4u6e2u6e1._ۡۦ۟ۤ(ContextHolder.current(),
                ServiceNameDecoder.decode(shortTableOrNull(), 0, 9, 823)),
                _u6e4u6e8u6e2u6e0.ۥۣۥۨ(_u6e7u6e0u6e7u6e4.ۦۧۡۧ(shortTableOrNull(), 9, 4, 2347), textOf(this)));
    }

    public static String textOf(Object copyTask) {
        // Yields null instead of the text when FlagGuard.guard() is zero or less.
        return FlagGuard.guard() > 0 ? ((ClipboardCopyTask) copyTask).text : null;
    }

    public static short[] shortTableOrNull() {
        // The table is returned only for a positive guard result.
        return _u6e2u6e1u6e5u6e2._۟ۤۦۧۥ() > 0 ? shortTable : null;
    }
}
