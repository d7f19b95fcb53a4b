/*
 * Returns -114 XORed with the seed of privoria's XorStringDecoder.
 */
package guards;

import privoria.XorStringDecoder;

public class GuardLevelHolder {
    public static int guard() {
        return -114 ^ XorStringDecoder.seed;
    }
}
