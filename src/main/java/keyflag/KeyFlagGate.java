/*
 * Returns 73 XORed with SdkLifecycle.seed, read on each call.
 */
package keyflag;

import sdk.SdkLifecycle;

public class KeyFlagGate {
    public static int state() {
        return 73 ^ SdkLifecycle.seed;
    }
}
