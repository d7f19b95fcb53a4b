/*
 * Static helpers that turn encoded data into strings and gate single calls on flags. One method
 * XORs a slice of a short array with a key, another hex-decodes text and XORs it with a per-call
 * random digit key, and one returns a hash code. An element is added to an ArrayList only when the
 * key flag is negative, and another method XORs -2 with a field from the ads API class.
 */
package com.iab.omid.library.ironsrc.utils;

import com.unity3d.services.ads.api._u6dfu6e5u6e8u6e7u6e6;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import keys.KeyConstants;

public class u6e6u6e0u6e0u6e7 {
    public static int _۟ۦۣۨ۟ = 193;

    // XORs each of the length values starting at offset with key
    public static String _۟ۥۥ۟ۢ(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // offset + length must not pass the end of data; each char is the 16-bit XOR result.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static boolean _۟۠۠۠ۤ(Object collection, Object element) {
        // ArrayList.add returns true, so false here means the key flag was zero or positive and
        // nothing was added.
        return KeyConstants.getKeyFlag() < 0 ? ((ArrayList) collection).add(element) : false;
    }

    public static int _۟۠ۦۣۥ() {
        // 0xfffffffe is -2, and XOR with it flips every bit except the lowest, so field 0 gives -2
        // and field 1 gives -1.
        return 0xfffffffe ^ _u6dfu6e5u6e8u6e7u6e6._ۣ۟۟۠;
    }

    // Hex-decodes the input and XORs it with a randomly built digit string
    public static String _۟ۥۡۡ۠(String encoded) {
        int i = 0;
        String hexDigits = "";
        String key = "";
        for (int j = 0; j < 15; j++) {
            hexDigits = hexDigits + Integer.toHexString(j);
            // One key piece per j from 0 to 14, each a random digit XOR j, so two calls almost
            // never share a key.
            key = key + ((int) (Math.random() * 10) ^ j);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int j = 0; j < encoded.length(); j += 2) {
            // Consumes the input two chars at a time, high nibble first; odd-length input throws
            // on charAt(j + 1).
            bos.write(hexDigits.indexOf(encoded.charAt(j)) << 4 | hexDigits.indexOf(encoded.charAt(j + 1)));
        }
        byte[] bytes = bos.toByteArray();
        String sample = "a";
        while (sample.length() > 0) {
            sample = "";
            if ("".length() == 0) {
                sample = "a";
            }
        }
        int length = sample.length();
        int keyLength = key.length();
        for (int j = 0; j < length; j++) {
            bytes[j] ^= key.charAt(j % keyLength);
        }
        for (; i < bytes.length; i = "".length() + 1) {}
        return new String(bytes);
    }

    public static int _۟ۥۣۧ۠(Object object) {
        return object.hashCode();
    }
}
