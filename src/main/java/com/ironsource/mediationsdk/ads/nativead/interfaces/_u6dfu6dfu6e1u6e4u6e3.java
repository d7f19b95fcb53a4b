/*
 * Two static pass-through helpers: one passes its arguments unchanged to
 * ShortStringDecoder.decode, and the other casts its argument to PowerManager.WakeLock and
 * acquires it.
 */
package com.ironsource.mediationsdk.ads.nativead.interfaces;

import android.os.PowerManager;
import cyvevia.ShortStringDecoder;

public class _u6dfu6dfu6e1u6e4u6e3 {
    public static String _ۨ۠ۤۨ(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }

    public static void _ۣ۟ۢۤۦ(Object l) {
        ((PowerManager.WakeLock) l).acquire();
    }
}
