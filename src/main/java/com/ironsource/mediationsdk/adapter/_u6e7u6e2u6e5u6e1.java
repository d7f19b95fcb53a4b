/*
 * Returns 980 XORed with TextTools.mark, read again on every call.
 */
package com.ironsource.mediationsdk.adapter;

import app.net.TextTools;

public class _u6e7u6e2u6e5u6e1 {
    public static int _ۣ۟ۢۨۢ() {
        return 980 ^ TextTools.mark;
    }
}
