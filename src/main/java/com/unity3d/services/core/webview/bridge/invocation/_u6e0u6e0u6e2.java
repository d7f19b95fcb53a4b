/*
 * Passes its four arguments unchanged to ShortStringDecoder.decode and returns the result.
 */
package com.unity3d.services.core.webview.bridge.invocation;

import cyvevia.ShortStringDecoder;

public class _u6e0u6e0u6e2 {
    public static String _ۣ۟ۦ۠ۨ(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }
}
