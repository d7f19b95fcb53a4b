/*
 * Returns 375 XORed with a static field of _u6e3u6e3u6e7u6e8, read on every call.
 */
package com.unity3d.services.core.properties;

import com.unity3d.ads.core.data.model._u6e3u6e3u6e7u6e8;

public class _u6e8u6e1u6e7u6e8 {
    public static int _ۣ۟۠ۥۢ() {
        return 375 ^ _u6e3u6e3u6e7u6e8.ۦۤۤۥ;
    }
}
