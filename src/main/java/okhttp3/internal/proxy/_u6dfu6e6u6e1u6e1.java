/*
 * Appends a String to a StringBuilder through casts and returns that same builder; it also
 * forwards short-array decoding to ShortStringDecoder.
 */
package okhttp3.internal.proxy;

import cyvevia.ShortStringDecoder;

public class _u6dfu6e6u6e1u6e1 {
    public static StringBuilder _ۣۣۡۢ(Object sb, Object s) {
        return ((StringBuilder) sb).append((String) s);
    }

    public static String _ۤۤۢ(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }
}
