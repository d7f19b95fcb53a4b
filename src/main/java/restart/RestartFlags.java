/*
 * Forwards string decoding unchanged to ShortStringDecoder, and state XORs a fixed constant with
 * SecureStringCodec.offset on every call.
 */
package restart;

import app.proxy.SecureStringCodec;
import cyvevia.ShortStringDecoder;

public class RestartFlags {
    public static String decode(short[] data, int offset, int length, int key) {
        return ShortStringDecoder.decode(data, offset, length, key);
    }

    public static int state() {
        return 335 ^ SecureStringCodec.offset;
    }
}
