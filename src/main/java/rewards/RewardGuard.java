/*
 * Returns a fixed constant XORed with BytesTools.salt, so the result follows that field.
 */
package rewards;

import app.qrcode.BytesTools;

public class RewardGuard {
    public static int guard() {
        return 0xfffffe96 ^ BytesTools.salt;
    }
}
