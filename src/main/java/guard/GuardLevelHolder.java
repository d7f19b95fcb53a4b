/*
 * Returns 378 XORed with TextCodec.seed, read on each call.
 */
package guard;

import operators.TextCodec;

public class GuardLevelHolder {
    public static int getGuardLevel() {
        return 378 ^ TextCodec.seed;
    }
}
