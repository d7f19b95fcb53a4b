/*
 * One method returns 0x3f0 XORed with ClipboardDecoder.seed. The other casts its argument to
 * ClipboardManager and reports whether a primary clip exists.
 */
package com.unity3d.ads.network;

import android.content.ClipboardManager;
import app.util.ClipboardDecoder;

public class _u6e2u6e1u6e5u6e2 {
    public static int _۟ۤۦۧۥ() {
        return 0x3f0 ^ ClipboardDecoder.seed;
    }

    public static boolean _ۣۣ۟۠۠(Object cm) {
        return ((ClipboardManager) cm).hasPrimaryClip();
    }
}
