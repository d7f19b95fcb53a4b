/*
 * Returns a fixed int XORed with StateSaver.key, recomputed on every call.
 */
package banner;

import app.bridge.StateSaver;

public class PriceGate {
    public static int state() {
        return 0xfffffcf7 ^ StateSaver.key;
    }
}
