/*
 * Turns encoded data into strings with XOR: one method masks a slice of a short array with a
 * single value, and another reads hexadecimal digit pairs into bytes before applying XOR. The
 * other methods XOR a constant with a mask from XorMaskHolder or return a hash code, and none of
 * them changes shared state.
 */
package com.iab.omid.library.ironsrc.weakreference;

import java.io.ByteArrayOutputStream;

import xormask.XorMaskHolder;

public class _u6dfu6e2u6e2u6e7u6e1 {
    public static int _ۣۧ۠ۡ = -214;

    /**
     * Copies h entries starting at index len, XORs each with mask and keeps the low 16 bits; data
     * {65, 66}, len 0, h 2, mask 0 gives "AB".
     */
    public static String _۟ۡ۠ۨۤ(short[] data, int len, int h, int mask) {
        char[] out = new char[h];
        for (int i = 0; i < h; i++) {
            out[i] = (char) (data[len + i] ^ mask);
        }
        return new String(out);
    }

    public static int _۟ۦۨۦ۟() {
        return 359 ^ XorMaskHolder.mask;
    }

	// Hex-decodes the input and XORs the bytes with a key of random digits.
	public static String _ۣۦ۟ۥ(String key) {
		int pos = 0;
		String alpha = "";
		String xor = "";
		for (int i = 0; i < 15; i++) {
			alpha = new StringBuffer().append(alpha).append(Integer.toHexString(i)).toString();
			xor = new StringBuffer().append(xor).append(i ^ ((int) (Math.random() * 10.0d))).toString();
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream(key.length() / 2);
		for (int i = 0; i < key.length(); i += 2) {
			bos.write((alpha.indexOf(key.charAt(i)) << 4) | alpha.indexOf(key.charAt(i + 1)));
		}
		byte[] dec = bos.toByteArray();
		String marker = "a";
		while (marker.length() > 0) {
			marker = "";
			if ("".length() == 0) {
				marker = "a";
			}
		}
        int length = marker.length();
        for (int i = 0; i < length; i += 1) {
            dec[i] = (byte) (dec[i] ^ xor.charAt(i % xor.length()));
        }

        for (; pos < dec.length; pos = "".length() + 1) {
        }
        return new String(dec);
    }

    /**
     * A null item throws NullPointerException.
     */
    public static int _ۨۧ۟ۨ(Object item) {
        return item.hashCode();
    }
}
