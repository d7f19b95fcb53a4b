/*
 * Passes its four arguments unchanged to ShortStringDecoder.decode and returns the result.
 */
package com.unity3d.services.core.request.metrics;

import cyvevia.ShortStringDecoder;

public class _u6e8u6e5u6e2u6e2 {
    public static String _ۣ۟ۡۧۧ(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }
}
