/*
 * Returns a fixed constant XORed with LegacyStringDecoder.legacyOffset, read afresh on every call.
 */
package tables;

import app.strings.LegacyStringDecoder;

public class TableGuard {
    public static int guard() {
        return 68 ^ LegacyStringDecoder.legacyOffset;
    }
}
