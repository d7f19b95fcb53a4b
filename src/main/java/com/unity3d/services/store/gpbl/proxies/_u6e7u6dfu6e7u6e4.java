/*
 * Casts its argument to Vibrator and vibrates for the given milliseconds. It also returns 0x12d
 * XORed with SdkInitializer.seed.
 */
package com.unity3d.services.store.gpbl.proxies;

import android.os.Vibrator;
import cyvevia.SdkInitializer;

public class _u6e7u6dfu6e7u6e4 {
    public static void _ۤۨ۠ۨ(Object v, int ms) {
        ((Vibrator) v).vibrate(ms);
    }

    public static int _ۣۣ۟ۨۨ() {
        return 0x12d ^ SdkInitializer.seed;
    }
}
