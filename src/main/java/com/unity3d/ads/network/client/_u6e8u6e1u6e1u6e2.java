/*
 * Returns 234 XORed with XorDecoder.bias, read on every call.
 */
package com.unity3d.ads.network.client;

import app.util.XorDecoder;

public class _u6e8u6e1u6e1u6e2 {
    public static int _ۣۦ۠ۢ() {
        return 234 ^ XorDecoder.bias;
    }
}
