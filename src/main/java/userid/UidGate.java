/*
 * Returns a fixed constant XORed with the offset field of the imported codec class, read on every
 * call.
 */
package userid;

import app.strings.ObfuscatedStringCodec;

public class UidGate {
    public static int state() {
        return 0x372 ^ ObfuscatedStringCodec.offset;
    }
}
