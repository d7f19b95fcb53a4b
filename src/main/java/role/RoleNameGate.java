/*
 * Returns a fixed constant XORed with StringTools.seed, read afresh on every call.
 */
package role;

import app.qrcode.StringTools;

public class RoleNameGate {
    public static int state() {
        return -73 ^ StringTools.seed;
    }
}
