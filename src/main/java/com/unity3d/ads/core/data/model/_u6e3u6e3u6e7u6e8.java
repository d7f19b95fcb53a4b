/*
 * Turns hex text or a short array slice into strings by XOR, and XORs 375 with
 * ScrambledStringCodec.mask. The hex path draws a new random key on each call, so its output for
 * one input can vary.
 */
package com.unity3d.ads.core.data.model;

import java.io.ByteArrayOutputStream;

import app.codec.ScrambledStringCodec;

public class _u6e3u6e3u6e7u6e8 {
    public static int ۦۤۤۥ = -76;

    public static String _ۣ۟ۥ۟ۨ(short[] data, int len, int h, int mask) {
        char[] out = new char[h];
        for (int i = 0; i < h; i++) {
            out[i] = (char) (data[len + i] ^ mask);
        }
        return new String(out);
    }

    public static int ۦۣۧۤ() {
        return 375 ^ ScrambledStringCodec.mask;
    }

	// Hex-decodes the input and XORs the bytes with a key of random digits.
	public static String _۟ۤۥۣۡ(String key) {
		int pos = 0;
		String alpha = "";
		String xor = "";
		for (int i = 0; i < 15; i++) {
			alpha = new StringBuffer().append(alpha).append(Integer.toHexString(i)).toString();
			xor = new StringBuffer().append(xor).append(i ^ ((int) (Math.random() * 10.0d))).toString();
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream(key.length() / 2);
		int hexIndex = 0;
		// Reads two characters per step, high nibble first, so "4a" becomes 74. An odd-length key
		// throws StringIndexOutOfBoundsException at hexIndex + 1.
		while (hexIndex < key.length()) {
			bos.write((alpha.indexOf(key.charAt(hexIndex)) << 4) | alpha.indexOf(key.charAt(hexIndex + 1)));
			hexIndex += 2;
		}
		byte[] dec = bos.toByteArray();
		int byteIndex = 0;
		// Cycles the key with byteIndex % xor.length(), XORing each byte with the code of a digit
		// character.
		for (int length = dec.length; byteIndex < length; ) {
			dec[byteIndex] = (byte) (dec[byteIndex] ^ xor.charAt(byteIndex % xor.length()));
			byteIndex++;
		}
		for (; pos < dec.length; pos = "".length() + 1) {
		}
		return new String(dec);
	}

    public static int _۟ۤۦ۟(Object item) {
        return item.hashCode();
    }
}
