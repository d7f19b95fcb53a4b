/*
 * Forwards its four arguments unchanged to ShortStringDecoder.decode and returns the string it
 * gives back.
 */
package okhttp3.internal.tls;

import cyvevia.ShortStringDecoder;

public class _u6e4u6e6u6e5u6e6 {
    public static String _ۣ۟ۢ(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }
}
