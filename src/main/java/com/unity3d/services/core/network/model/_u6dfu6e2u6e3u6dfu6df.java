/*
 * Holds an int that starts at -360, and returns 0xfffffcd5 XORed with a field of
 * _u6e0u6e1u6e2u6df.
 */
package com.unity3d.services.core.network.model;

import com.iab.omid.library.ironsrc.processor._u6e0u6e1u6e2u6df;

public class _u6dfu6e2u6e3u6dfu6df {
    public static int _ۣ۠ۢۤ = -360;

    public static int _۟ۤ۠ۦۤ() {
        return 0xfffffcd5 ^ _u6e0u6e1u6e2u6df._ۣ۠ۥۨ;
    }
}
