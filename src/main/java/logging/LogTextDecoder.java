/*
 * Forwards its four arguments unchanged to ShortStringDecoder.decode and returns the decoded
 * string.
 */
package logging;

import cyvevia.ShortStringDecoder;

public class LogTextDecoder {
    public static String decode(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }
}
