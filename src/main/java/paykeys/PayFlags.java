/*
 * Returns 682 XORed with HexTools.marker, read on each call.
 */
package paykeys;

import app.net.HexTools;

public class PayFlags {
    public static int state() {
        return 682 ^ HexTools.marker;
    }
}
