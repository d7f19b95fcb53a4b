/*
 * Returns 0xfffffc55 XORed with CodecBridge.seed, read on each call.
 */
package messages;

import streams.CodecBridge;

public class MessageGate {
    public static int state() {
        return 0xfffffc55 ^ CodecBridge.seed;
    }
}
