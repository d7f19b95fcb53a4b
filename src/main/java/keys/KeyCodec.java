/*
 * Returns -121 XORed with SeededStringDecoder.seed, read on each call.
 */
package keys;

import sdk.SeededStringDecoder;

public class KeyCodec {
    public static int constant() {
        return -121 ^ SeededStringDecoder.seed;
    }
}
