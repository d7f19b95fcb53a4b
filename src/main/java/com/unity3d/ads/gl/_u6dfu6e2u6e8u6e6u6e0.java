/*
 * Returns 0xfffffe9a XORed with LegacyStringDecoder.legacyOffset, read on every call.
 */
package com.unity3d.ads.gl;

import app.strings.LegacyStringDecoder;

public class _u6dfu6e2u6e8u6e6u6e0 {
    public static int _ۣۢۤۡ() {
        return 0xfffffe9a ^ LegacyStringDecoder.legacyOffset;
    }
}
