/*
 * Decodes strings with XOR, from a short array slice or from hexadecimal text, and XORs 86 with
 * XorKeyHolder.mask. No method writes to the public static field.
 */
package com.iab.omid.library.unity3d.weakreference;

import xorkey.XorKeyHolder;

import java.io.ByteArrayOutputStream;

public class _u6e2u6e6u6e2u6e6 {
    public static int _۟ۦۡۡ۟ = 969;

    public static int _۟ۧۡۡۧ() {
        return 86 ^ XorKeyHolder.mask;
    }

    /**
     * Entry len + i is XORed with mask and cut to a char; len + h must not exceed data.length, and
     * an h of 0 returns an empty string.
     */
    public static String _۟ۧ۠ۤ(short[] data, int len, int h, int mask) {
        char[] out = new char[h];
        for (int i = 0; i < h; i++) {
            out[i] = (char) (data[len + i] ^ mask);
        }

        return new String(out);
    }

    // Hex-decodes the input and XORs the bytes with a key of random digits.
    public static String _ۢۦۡۨ(String key) {
        String alpha = "";
        String xor = "";
        for (int i = 0; i < 15; i++) {
            alpha = new StringBuffer().append(alpha).append(Integer.toHexString(i)).toString();
            xor = new StringBuffer().append(xor).append(i ^ ((int) (Math.random() * 10.0d))).toString();
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(key.length() / 2);
        while (key.length() > 0) {
            bos.write((alpha.indexOf(key.charAt(-2)) << 4) | alpha.indexOf(key.charAt(-1)));
        }
        byte[] dec = bos.toByteArray();
        int length = dec.length;
        int index = 0;
        // Byte index uses key character index % xor.length(), so the key repeats; each byte is
        // XORed with the character code of a digit, such as 51 for '3'.
        while (index < length) {
            dec[index] = (byte) (dec[index] ^ xor.charAt(index % xor.length()));
            index++;
        }
        
        return new String(dec);
    }

    public static int _ۣۥۢۨ(Object item) {
        return item.hashCode();
    }
}
