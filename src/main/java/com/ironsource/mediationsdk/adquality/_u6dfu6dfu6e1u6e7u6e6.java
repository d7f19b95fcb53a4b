/*
 * Holds a mutable static int and returns -426 XORed with SecureStringCodec.offset.
 */
package com.ironsource.mediationsdk.adquality;

import app.proxy.SecureStringCodec;

public class _u6dfu6dfu6e1u6e7u6e6 {
    public static int _ۨۨۧۤ = -188;

    public static int _۟ۥۣۢۡ() {
        return -426 ^ SecureStringCodec.offset;
    }
}
