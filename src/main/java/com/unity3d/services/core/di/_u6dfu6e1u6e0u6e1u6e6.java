/*
 * Returns 0xffffffde XORed with a static field of _u6dfu6e3u6e7u6e7u6e4, read on every call.
 */
package com.unity3d.services.core.di;

import com.iab.omid.library.unity3d.weakreference._u6dfu6e3u6e7u6e7u6e4;

public class _u6dfu6e1u6e0u6e1u6e6 {
    public static int _ۧۡۦ۟() {
        return 0xffffffde ^ _u6dfu6e3u6e7u6e7u6e4._ۣۡ۠ۦ;
    }

    public static String _۟ۦۡۡ۠() {
        return "";
    }
}
