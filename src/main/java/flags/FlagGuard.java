/*
 * Returns 704 XORed with a static int of _u6dfu6e7u6e0u6e2, read on each call.
 */
package flags;

import okhttp3._u6dfu6e7u6e0u6e2;

public class FlagGuard {
    public static int guard() {
        return 704 ^ _u6dfu6e7u6e0u6e2._ۧۧۢۨ;
    }
}
