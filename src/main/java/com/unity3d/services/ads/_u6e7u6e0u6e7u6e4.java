/*
 * One method passes its arguments to ShortStringDecoder.decode. The other casts its argument to
 * PowerManager.WakeLock and releases it.
 */
package com.unity3d.services.ads;

import android.os.PowerManager;
import cyvevia.ShortStringDecoder;

public class _u6e7u6e0u6e7u6e4 {
    public static String ۦۧۡۧ(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }

    public static void ۥۤۢۧ(Object l) {
        ((PowerManager.WakeLock) l).release();
    }
}
