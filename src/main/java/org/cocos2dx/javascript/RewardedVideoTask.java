/*
 * Shows a rewarded video when run. It passes the _u6e4u6dfu6e0u6e3 value and a 4-entry decoded
 * text to _u6e0u6e1u6e2u6df, then calls FqGame.showRewardedVideo with the stored activity. A new
 * RewardedVideoCallback bound to this task receives the close or failure events.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import com.talvemex.fqgamesdk.common.FqGame;
import com.talvemex.fqgamesdk.result.OnAdVideoRewardListener;
import com.iab.omid.library.ironsrc.processor._u6e0u6e1u6e2u6df;
import com.unity3d.services.store.gpbl._u6e2u6e1u6e8;

import okhttp3.internal.connection._u6e4u6dfu6e0u6e3;

import org.cocos2dx.okhttp3.internal.http1._u6e3u6e4u6e3u6e5;

import labels.LabelTextDecoder;

import cyvevia.SdkDecoder;

class RewardedVideoTask
        implements Runnable {
    /**
     * Decoded whole by run: offset 0, length 4, key 390.
     */
    private static final short[] shortTable = {25423, 24569, 21964, 435};

    final AppActivity activity;

    RewardedVideoTask(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        _u6e0u6e1u6e2u6df._ۣۣۣۧ(_u6e4u6dfu6e0u6e3._ۣۣۣۡ(), LabelTextDecoder.decode(shortTableOrNull(), 0, 4, 390));
        // A fresh listener is created on each run, so every show reports back to the task that
        // started it.
        showRewardedVideo(activityOf(this), new RewardedVideoCallback(this));
    }

    public static short[] shortTableOrNull() {
        // The table is returned only for a negative guard result.
        return _u6e2u6e1u6e8._ۣ۟۟ۤ۠() < 0 ? shortTable : null;
    }

    public static void showRewardedVideo(Object activity, Object listener) {
        // The video is shown only when SdkDecoder.guard() is zero or more; otherwise the listener
        // never fires.
        if (SdkDecoder.guard() >= 0) {
            FqGame.showRewardedVideo((Activity) activity, (OnAdVideoRewardListener) listener);
        }
    }

    public static AppActivity activityOf(Object videoTask) {
        // Returns null when the guard is positive.
        return _u6e3u6e4u6e3u6e5._۟ۥۨۦۨ() <= 0 ? ((RewardedVideoTask) videoTask).activity : null;
    }
}
