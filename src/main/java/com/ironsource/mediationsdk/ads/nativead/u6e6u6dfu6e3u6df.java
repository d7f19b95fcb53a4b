/*
 * Returns a fixed negative constant XORed with StringTools.seed on each call.
 */
package com.ironsource.mediationsdk.ads.nativead;

import app.qrcode.StringTools;

public class u6e6u6dfu6e3u6df {
    public static int ۦ۠۠ۡ() {
        return 0xfffffcda ^ StringTools.seed;
    }
}
