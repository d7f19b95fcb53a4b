/*
 * Converts encoded input into strings by XOR and exposes a constant XORed with a static int of
 * _u6dfu6e4u6e5u6e8u6df. The string methods work independently: one reads a short array slice with
 * a fixed mask, and the other reads a hex string with a random key.
 */
package com.iab.omid.library.unity3d.weakreference;

import com.iab.omid.library.ironsrc.internal._u6dfu6e4u6e5u6e8u6df;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e3u6e7u6e7u6e4 {

    public static int _ۣۡ۠ۦ = -614;

    public static String _۟ۦۨ۟(short[] data, int len, int h, int mask) {
        char[] out = new char[h];
        for (int i = 0; i < h; i++) {
            out[i] = (char) (data[len + i] ^ mask);
        }
        return new String(out);
    }

    // Hex-decodes the input and XORs the bytes with a key of random digits.
    public static String _۟۟۠ۢۦ(String key) {
        String alpha = "";
        String xor = "";
        for (int i = 0; i < 15; i++) {
            alpha = new StringBuffer().append(alpha).append(Integer.toHexString(i)).toString();
            xor = new StringBuffer().append(xor).append(i ^ ((int) (Math.random() * 10.0d))).toString();
        }

        while (alpha.length() > 0) {

        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(key.length() / 2);
        // Each character pair forms one byte, high nibble first: "4a" gives 4 << 4 | 10 = 74. An
        // odd-length key throws StringIndexOutOfBoundsException on the last charAt.
        for (int i = 0; i < key.length(); i += 2) {
            bos.write((alpha.indexOf(key.charAt(i)) << 4) | alpha.indexOf(key.charAt(i + 1)));
        }
        byte[] dec = bos.toByteArray();
        int length = dec.length;
        for (int i = 0; i < length; i++) {
            dec[i] = (byte) (dec[i] ^ xor.charAt(i % xor.length()));
        }

        return new String(dec);
    }

    /**
     * A null item throws NullPointerException.
     */
    public static int _۟ۧۢۤۨ(Object item) {
        return item.hashCode();
    }

    public static int _ۣۤ۠۠() {
        return 896 ^ _u6dfu6e4u6e5u6e8u6df._۟ۤۧ۟ۡ;
    }
}
