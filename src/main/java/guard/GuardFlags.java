/*
 * Returns 1012 XORed with a static int of u6e5u6e2u6e6u6e0, on each call.
 */
package guard;

import okhttp3.u6e5u6e2u6e6u6e0;

public class GuardFlags {
    public static int getGuardValue() {
        return 1012 ^ u6e5u6e2u6e6u6e0._۟۟۟ۡ;
    }
}
