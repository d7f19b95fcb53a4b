/*
 * Passes its four arguments unchanged to ShortStringDecoder.decode and returns the result.
 */
package com.unity3d.services.core.api;

import cyvevia.ShortStringDecoder;

public class _u6e3u6e5u6e3u6df {
    public static String _ۧۧ۠ۧ(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }
}
