/*
 * Returns 0xfffffd19 XORed with a static field of _u6dfu6e0u6e4u6dfu6e3, read on every call.
 */
package com.unity3d.services.ads;

import com.iab.omid.library.ironsrc.devicevolume._u6dfu6e0u6e4u6dfu6e3;

public class _u6dfu6e4u6e5u6e7 {
    public static int _ۢۤۧ() {
        return 0xfffffd19 ^ _u6dfu6e0u6e4u6dfu6e3._ۣ۟ۧۡۤ;
    }
}
