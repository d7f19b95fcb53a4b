/*
 * Forwards its four arguments unchanged to ShortStringDecoder.decode and returns that string.
 */
package labels;

import cyvevia.ShortStringDecoder;

public class LabelTextDecoder {
    public static String decode(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }
}
