/*
 * Returns 0x2f6 XORed with StringCipherUtilAlt.seed, read on each call.
 */
package okhttp3.internal.publicsuffix;

import util.text.codec.StringCipherUtilAlt;

public class _u6dfu6e1u6e4u6e5u6e8 {
    public static int _ۨۤۨ۠() {
        return 0x2f6 ^ StringCipherUtilAlt.seed;
    }
}
