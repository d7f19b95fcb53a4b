/*
 * Hands out System.out as an Object, and returns -449 XORed with XorStringDecoder.seed.
 */
package okhttp3.internal.connection;

import strings.XorStringDecoder;

public class _u6e4u6dfu6e0u6e3 {
    public static Object _ۣۣۣۡ() {
        return System.out;
    }

    public static int _ۣۨ۟ۡ() {
        return -449 ^ XorStringDecoder.seed;
    }
}
