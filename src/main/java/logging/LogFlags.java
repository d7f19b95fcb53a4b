/*
 * Returns 84 XORed with ByteCodec.seed, read on each call.
 */
package logging;

import streams.ByteCodec;

public class LogFlags {
    public static int getLogFlag() {
        return 84 ^ ByteCodec.seed;
    }
}
