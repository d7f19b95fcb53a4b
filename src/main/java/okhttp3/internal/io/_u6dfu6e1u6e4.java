/*
 * Holds a mutable int and returns 0x37f XORed with StringCodec.code.
 */
package okhttp3.internal.io;

import text.codec.StringCodec;

public class _u6dfu6e1u6e4 {
    public static int _ۣۡۤۧ = 934;

    public static int _۟ۥۥۡۡ() {
        return 0x37f ^ StringCodec.code;
    }
}
