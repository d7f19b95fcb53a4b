/*
 * Holds a public mutable int and forwards decoding to ShortStringDecoder with its arguments
 * unchanged.
 */
package keys;

import cyvevia.ShortStringDecoder;

public class DecoderKeys {
    public static int keyMask = 277;

    public static String decode(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }
}
