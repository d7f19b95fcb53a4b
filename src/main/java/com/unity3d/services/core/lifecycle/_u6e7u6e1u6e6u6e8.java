/*
 * Returns -60 XORed with a static field of _u6e3u6e6u6e3u6e4, read on every call.
 */
package com.unity3d.services.core.lifecycle;

import com.ironsource.sdk.mediation._u6e3u6e6u6e3u6e4;

public class _u6e7u6e1u6e6u6e8 {
    public static int _۟ۥ۟ۥۡ() {
        return -60 ^ _u6e3u6e6u6e3u6e4._۟ۡۦ۠ۡ;
    }
}
