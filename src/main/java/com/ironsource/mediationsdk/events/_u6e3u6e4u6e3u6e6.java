/*
 * Returns 419 XORed with TextCodecHelper.key, read again on every call.
 */
package com.ironsource.mediationsdk.events;

import app.rx.TextCodecHelper;

public class _u6e3u6e4u6e3u6e6 {
    public static int _ۣۥۡۨ() {
        return 419 ^ TextCodecHelper.key;
    }
}
