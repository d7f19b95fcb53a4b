/*
 * Forwards decoding calls unchanged to ShortStringDecoder.decode, and returns 874 XORed with a
 * static field of _u6dfu6e5u6e1u6e6u6e3, read on every call.
 */
package com.unity3d.services.ads.adunit;

import com.iab.omid.library.ironsrc.processor._u6dfu6e5u6e1u6e6u6e3;
import cyvevia.ShortStringDecoder;

public class _u6dfu6e0u6e7u6e7u6e4 {
    public static String _۟ۥۦۡۢ(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }

    public static int _ۧۦۦ۟() {
        return 874 ^ _u6dfu6e5u6e1u6e6u6e3._ۤۦۨۢ;
    }
}
