/*
 * Holds a mutable static int and passes its four arguments unchanged to ShortStringDecoder.decode,
 * returning that method's string.
 */
package com.ironsource.mediationsdk.adquality;

import cyvevia.ShortStringDecoder;

public class _u6dfu6e6u6e0u6e5u6df {
    public static int _۟ۥۣۡ = -229;

    public static String ۥۦ۠ۡ(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }
}
