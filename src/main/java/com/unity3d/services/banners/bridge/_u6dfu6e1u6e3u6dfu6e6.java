/*
 * Returns 286 XORed with a static field of _u6dfu6e2u6e2u6e7u6e1, read on every call.
 */
package com.unity3d.services.banners.bridge;

import com.iab.omid.library.ironsrc.weakreference._u6dfu6e2u6e2u6e7u6e1;

public class _u6dfu6e1u6e3u6dfu6e6 {
    public static int _۟۠ۥۢۡ() {
        return 286 ^ _u6dfu6e2u6e2u6e7u6e1._ۣۧ۠ۡ;
    }
}
