/*
 * Passes its four arguments unchanged to ShortStringDecoder.decode and returns the result.
 */
package com.unity3d.ads.core.utils;

import cyvevia.ShortStringDecoder;

public class _u6e0u6e5u6e0u6e8 {
    public static String _ۤۥۡۨ(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }
}
