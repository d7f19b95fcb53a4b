/*
 * Static helpers for decoding strings and gated calls. One method XORs a slice of a short array
 * with a key, and another hex-decodes text and XORs it with a random digit key made per call. A
 * JSONArray string is read only when _u6dfu6e4u6e5u6e8u6df._۟ۦۢۡۥ returns zero or less, otherwise
 * null comes back; the other methods return a hash code or an XOR of a constant with a config
 * flag.
 */
package com.iab.omid.library.ironsrc.internal;

import config.ConfigFlags;

import java.io.ByteArrayOutputStream;

import org.json.JSONArray;
import org.json.JSONException;

public class _u6dfu6e2u6e7u6e7u6e3 {
    public static int _۟۟۟ۧ۟ = 56;

    // XORs each of the length values starting at offset with key
    public static String _ۧۤۤۦ(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // offset + length must lie inside data; each char keeps the low 16 bits of the XOR.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int _۠ۦۥۨ() {
        // Example: configFlag 0 returns 0x1e9, and configFlag 1 returns 0x1e8.
        return 0x1e9 ^ ConfigFlags.configFlag;
    }

    // Hex-decodes the input and XORs it with a randomly built digit string
    public static String _۠ۧ۠ۤ(String encoded) {
        int i = 0;
        String hexDigits = "";
        String key = "";
        for (int j = 0; j < 15; j++) {
            hexDigits = hexDigits + Integer.toHexString(j);
            // The key gets one piece per j from 0 to 14, each a random digit XOR j, so it is at
            // least 15 chars long.
            key = key + ((int) (Math.random() * 10) ^ j);
        }
        while (hexDigits.length() > 0) {}
        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int j = 0; j < encoded.length(); j += 2) {
            bos.write(hexDigits.indexOf(encoded.charAt(j)) << 4 | hexDigits.indexOf(encoded.charAt(j + 1)));
        }
        byte[] bytes = bos.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        for (; i < length; i++) {
            bytes[i] ^= key.charAt(i % keyLength);
        }
        return new String(bytes);
    }

    public static String ۦۨۢۤ(Object array, int index) throws JSONException {
        // The gate is evaluated before the array is touched, so a null result means no read took
        // place; when reading, a missing index makes getString throw JSONException to the caller.
        return _u6dfu6e4u6e5u6e8u6df._۟ۦۢۡۥ() <= 0 ? ((JSONArray) array).getString(index) : null;
    }

    public static int _ۨۦۧ۟(Object object) {
        return object.hashCode();
    }
}
