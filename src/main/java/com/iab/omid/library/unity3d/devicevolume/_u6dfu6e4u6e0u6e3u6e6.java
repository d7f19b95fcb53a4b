/*
 * Decodes strings with XOR, either from a slice of a short array or from hexadecimal text, and
 * wraps a StringBuilder delete that depends on LevelSettings.getLevel(). The methods keep no state
 * between calls, and the hex decode draws a new random key each time, so the same input can give
 * different output.
 */
package com.iab.omid.library.unity3d.devicevolume;

import levels.LevelSettings;

import xorvalue.XorValueHolder;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e4u6e0u6e3u6e6 {
    public static int _ۨۦۧۥ = -261;

    public static String ۦۣ۠ۥ(short[] data, int len, int h, int mask) {
        char[] out = new char[h];
        for (int i = 0; i < h; i++) {
            out[i] = (char) (data[len + i] ^ mask);
        }
        return new String(out);
    }

    /**
     * Deletes the chars from start up to end and returns o only when the level is 0 or lower;
     * otherwise o is left as it is and null is returned.
     */
    public static StringBuilder _۟ۦۨۨۢ(Object o, int start, int end) {
        return LevelSettings.getLevel() <= 0 ? ((StringBuilder) o).delete(start, end) : null;
    }

    public static int _۟ۨۡۢ(Object item) {
        return item.hashCode();
    }

    public static int ۥۢۦ() {
        return -64 ^ XorValueHolder.mask;
    }

	// Hex-decodes the input and XORs the bytes with a key of random digits.
	public static String _ۨۨ۠ۧ(String key) {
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
		int length = dec.length;
		for (int i = 0; i < length; i++) {
			dec[i] = (byte) (dec[i] ^ xor.charAt(i % xor.length()));
		}
		for (; pos < dec.length; pos = "".length() + 1) {
		}
		return new String(dec);
	}
}
