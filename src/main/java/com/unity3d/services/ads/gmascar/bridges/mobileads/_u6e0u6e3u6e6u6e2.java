/*
 * Holds an int that starts at 895, and forwards decoding calls unchanged to
 * ShortStringDecoder.decode.
 */
package com.unity3d.services.ads.gmascar.bridges.mobileads;

import cyvevia.ShortStringDecoder;

public class _u6e0u6e3u6e6u6e2 {
    public static int _۠ۦ۠۟ = 895;

    public static String ۥۥ۠۠(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }
}
