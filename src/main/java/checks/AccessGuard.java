/*
 * Returns a fixed int XORed with ContextTools.flags, read on each call.
 */
package checks;

import app.context.ContextTools;

public class AccessGuard {
    public static int guard() {
        return 0xfffffc5f ^ ContextTools.flags;
    }
}
