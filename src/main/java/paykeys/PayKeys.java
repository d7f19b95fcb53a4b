/*
 * Forwards short-array decoding to ShortStringDecoder, and returns 0x3a7 XORed with
 * TextTools.mark.
 */
package paykeys;

import app.net.TextTools;
import cyvevia.ShortStringDecoder;

public class PayKeys {
    public static String decode(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }

    public static int state() {
        return 0x3a7 ^ TextTools.mark;
    }
}
