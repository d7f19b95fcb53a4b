/*
 * Passes its four arguments unchanged to ShortStringDecoder.decode and returns the result.
 */
package com.unity3d.services.core.extensions;

import cyvevia.ShortStringDecoder;

public class _u6dfu6dfu6e7u6e5u6e6 {
    public static String _ۧۢۡۢ(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }
}
