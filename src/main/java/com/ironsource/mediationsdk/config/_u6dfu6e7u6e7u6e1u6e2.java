/*
 * Returns a fixed negative constant XORed with TextCodec.key on each call.
 */
package com.ironsource.mediationsdk.config;

import app.rx.TextCodec;

public class _u6dfu6e7u6e7u6e1u6e2 {
    public static int _ۢۥ۠ۧ() {
        return 0xfffffde7 ^ TextCodec.key;
    }
}
