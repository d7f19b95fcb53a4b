/*
 * Returns 318 XORed with ClipDataStringCodec.offset, recomputed on every call.
 */
package banner;

import app.codec.ClipDataStringCodec;

public class SerialGate {
    public static int state() {
        return 318 ^ ClipDataStringCodec.offset;
    }
}
