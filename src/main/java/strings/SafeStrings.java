/*
 * Forwards decoding to ShortStringDecoder, XORs a fixed constant with TextCodecHelper.key, and
 * toText calls toString on any object, throwing on null.
 */
package strings;

import app.rx.TextCodecHelper;
import cyvevia.ShortStringDecoder;

public class SafeStrings {
    public static String decode(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }

    public static int state() {
        return 0xfffffdb6 ^ TextCodecHelper.key;
    }

    public static String toText(Object sb) {
        return sb.toString();
    }
}
