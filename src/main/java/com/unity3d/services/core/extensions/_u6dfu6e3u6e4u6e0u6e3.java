/*
 * Forwards decoding calls unchanged to ShortStringDecoder.decode, and returns 401 XORed with a
 * field of _u6e2u6e6u6e2u6e6, read on every call.
 */
package com.unity3d.services.core.extensions;

import com.iab.omid.library.unity3d.weakreference._u6e2u6e6u6e2u6e6;
import cyvevia.ShortStringDecoder;

public class _u6dfu6e3u6e4u6e0u6e3 {
    public static String _ۣۤۤۧ(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }

    public static int _ۤ۠ۢۥ() {
        return 401 ^ _u6e2u6e6u6e2u6e6._۟ۦۡۡ۟;
    }
}
