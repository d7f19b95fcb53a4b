/*
 * Returns a fixed constant XORed with TextCodec.key, read afresh on every call.
 */
package status;

import app.rx.TextCodec;

public class SdkStatus {
    public static int getConstant() {
        return 0xffffff5b ^ TextCodec.key;
    }
}
