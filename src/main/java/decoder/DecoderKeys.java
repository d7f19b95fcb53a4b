/*
 * Forwards decoding calls unchanged to ShortStringDecoder.decode, and returns -107 XORed with
 * StringDecoder.seedA, read on every call.
 */
package decoder;

import cyvevia.ShortStringDecoder;

public class DecoderKeys {
    public static String decode(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }

    public static int getFlag() {
        return -107 ^ StringDecoder.seedA;
    }
}
