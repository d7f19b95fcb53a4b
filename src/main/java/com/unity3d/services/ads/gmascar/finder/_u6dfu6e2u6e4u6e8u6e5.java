/*
 * Returns -972 XORed with a static field of _u6e0u6e1u6e2u6df, read on every call.
 */
package com.unity3d.services.ads.gmascar.finder;

import com.iab.omid.library.ironsrc.processor._u6e0u6e1u6e2u6df;

public class _u6dfu6e2u6e4u6e8u6e5 {
    public static int _ۣ۟ۧۤ۟() {
        return -972 ^ _u6e0u6e1u6e2u6df._ۣ۠ۥۨ;
    }
}
