/*
 * Returns a fixed constant XORed with ReflectStringCodec.offset, read afresh on every call.
 */
package settings;

import app.reflect.ReflectStringCodec;

public class GuardSettings {
    public static int guard() {
        return -1007 ^ ReflectStringCodec.offset;
    }
}
