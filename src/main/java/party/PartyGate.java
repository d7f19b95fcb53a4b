/*
 * Returns 401 XORed with ContextTools.flags, read on each call.
 */
package party;

import app.context.ContextTools;

public class PartyGate {
    public static int state() {
        return 401 ^ ContextTools.flags;
    }
}
