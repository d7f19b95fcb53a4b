/*
 * Returns 0xfffffc14 XORed with ShortStringDecoder.seed, read on every call.
 */
package config;

import cyvevia.ShortStringDecoder;

public class ConfigStore {
    public static int state() {
        return 0xfffffc14 ^ ShortStringDecoder.seed;
    }
}
