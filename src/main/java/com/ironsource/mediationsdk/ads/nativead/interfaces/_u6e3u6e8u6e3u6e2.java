/*
 * Returns 765 XORed with BytesTools.salt, read again on every call.
 */
package com.ironsource.mediationsdk.ads.nativead.interfaces;

import app.qrcode.BytesTools;

public class _u6e3u6e8u6e3u6e2 {
    public static int _ۣۣۣۢ() {
        return 765 ^ BytesTools.salt;
    }
}
