/*
 * Static helpers: one XORs a slice of a short array with a key into a string, one hex-decodes text
 * against a random digit key, and one returns a hash code. Its _۟ۦۢۡۥ result, an XOR of a constant
 * with the settings flag, is the gate that the JSONArray read in _u6dfu6e2u6e7u6e7u6e3 checks.
 */
package com.iab.omid.library.ironsrc.internal;

import java.io.ByteArrayOutputStream;

import settings.SettingsFlags;

public class _u6dfu6e4u6e5u6e8u6df {
    public static int _۟ۤۧ۟ۡ = -520;

    // XORs each of the length values starting at offset with key
    public static String _۠ۥۣۢ(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int _۟ۦۢۡۥ() {
        // 0xfffffdc7 is -569 as an int, so with settingsFlag 0 the result is -569, which is at
        // most zero and lets the JSONArray read go ahead.
        return 0xfffffdc7 ^ SettingsFlags.settingsFlag;
    }

    // Hex-decodes the input and XORs it with a randomly built digit string
    public static String _۟ۦۦۦۦ(String encoded) {
        int i = 0;
        String hexDigits = "";
        String key = "";
        for (int j = 0; j < 15; j++) {
            hexDigits = hexDigits + Integer.toHexString(j);
            key = key + ((int) (Math.random() * 10) ^ j);
        }
        while (hexDigits.length() > 0) {}
        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int j = 0; j < encoded.length(); j += 2) {
            // Two chars make one byte, high nibble then low nibble; odd-length input throws on the
            // second charAt.
            bos.write(hexDigits.indexOf(encoded.charAt(j)) << 4 | hexDigits.indexOf(encoded.charAt(j + 1)));
        }
        byte[] bytes = bos.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        for (; i < length; i++) {
            // Key chars cycle by i % keyLength across all decoded bytes.
            bytes[i] ^= key.charAt(i % keyLength);
        }
        return new String(bytes);
    }

    public static int _ۧ۠۟ۥ(Object object) {
        return object.hashCode();
    }
}
