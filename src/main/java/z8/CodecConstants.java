/*
 * Returns a fixed constant XORed with XorDecoder.bias, read afresh on every call.
 */
package z8;

import app.util.XorDecoder;

public class CodecConstants {
    public static int flagValue() {
        return 931 ^ XorDecoder.bias;
    }
}
