/*
 * Passes its four arguments unchanged to ShortStringDecoder.decode and returns the result.
 */
package fail;

import cyvevia.ShortStringDecoder;

public class FailStrings {
    public static String decode(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }
}
