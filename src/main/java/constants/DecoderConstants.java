/*
 * Holds an int that starts at 466, and returns 0xfffffcc8 XORed with FallbackStringDecoder.seedB.
 */
package constants;

import decoder.FallbackStringDecoder;

public class DecoderConstants {
    public static int constantMask = 466;

    public static int state() {
        return 0xfffffcc8 ^ FallbackStringDecoder.seedB;
    }
}
