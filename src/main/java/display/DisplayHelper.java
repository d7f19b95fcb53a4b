/*
 * Returns 0xfffffd82 XORed with NetStringCodec.code, read on every call.
 */
package display;

import net.alvotec.NetStringCodec;

public class DisplayHelper {
    public static int state() {
        return 0xfffffd82 ^ NetStringCodec.code;
    }
}
