/*
 * Returns 286 XORed with StringDecoder.code, read on each call.
 */
package okhttp3.internal.io;

import util.hash.StringDecoder;

public class _u6e7u6e5u6e1u6e2 {
    public static int _ۣۣ۠۟() {
        return 286 ^ StringDecoder.code;
    }
}
