/*
 * Returns 377 XORed with RandomKeyDecoder.bias, read on each call.
 */
package okhttp3.internal.cache;

import strings.RandomKeyDecoder;

public class _u6dfu6dfu6e2u6e8u6e3 {
    public static int _۟ۧۢ۟ۤ() {
        return 377 ^ RandomKeyDecoder.bias;
    }
}
