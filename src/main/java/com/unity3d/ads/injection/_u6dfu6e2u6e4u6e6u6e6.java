package com.unity3d.ads.injection;

import app.strings.ObfuscatedStringCodec;

public class _u6dfu6e2u6e4u6e6u6e6 {
    public static int ۥۡ۟ۨ() {
        return 979 ^ ObfuscatedStringCodec.offset;
    }
}
