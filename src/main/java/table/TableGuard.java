/*
 * Returns a fixed constant XORed with HexStringDecoder.seed, read afresh on every call.
 */
package table;

import app.rx2.HexStringDecoder;

public class TableGuard {
    public static int state() {
        return 0xfffffd91 ^ HexStringDecoder.seed;
    }
}
