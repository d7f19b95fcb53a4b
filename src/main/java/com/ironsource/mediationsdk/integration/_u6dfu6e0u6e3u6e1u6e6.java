/*
 * Holds a mutable static int and passes its arguments unchanged to ShortStringDecoder.decode,
 * returning the decoded string.
 */
package com.ironsource.mediationsdk.integration;

import cyvevia.ShortStringDecoder;

public class _u6dfu6e0u6e3u6e1u6e6 {
    public static int _۟ۦۨۦۧ = -185;

    public static String _۟۟ۦۣۡ(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }
}
