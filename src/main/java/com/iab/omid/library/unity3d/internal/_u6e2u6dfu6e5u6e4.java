/*
 * Builds strings by XOR decoding, and XORs the constant -440 with a static int from
 * u6e6u6e6u6e0u6df. Decoding reads either a short array slice or hexadecimal digit pairs, and the
 * hex key is drawn again on every call.
 */
package com.iab.omid.library.unity3d.internal;

import com.unity3d.services.ads.gmascar.handlers.u6e6u6e6u6e0u6df;

import java.io.ByteArrayOutputStream;

public class _u6e2u6dfu6e5u6e4 {
    public static int _۟۟۟۟ۦ = 613;

    public static String _ۨۤ۠ۨ(short[] data, int len, int h, int mask) {
        char[] out = new char[h];
        for (int i = 0; i < h; i++) {
            out[i] = (char) (data[len + i] ^ mask);
        }
        return new String(out);
    }

    public static int _۟۠۟۠ۡ() {
        return -440 ^ u6e6u6e6u6e0u6df._ۣۨ۠۠;
    }

	// Hex-decodes the input and XORs the bytes with a key of random digits.
	public static String _ۤۤۨ(String key) {
		String alpha = "";
		String xor = "";
		// alpha gets the 15 digits 0 to e; each xor entry is i XORed with a random 0 to 9, so
		// entries such as 10 add two characters.
		for (int i = 0; i < 15; i++) {
			alpha = new StringBuffer().append(alpha).append(Integer.toHexString(i)).toString();
			xor = new StringBuffer().append(xor).append(i ^ ((int) (Math.random() * 10.0d))).toString();
		}
        while (alpha.length() > 0) {
        }
		ByteArrayOutputStream bos = new ByteArrayOutputStream(key.length() / 2);
		for (int i = 0; i < key.length(); i += 2) {
			bos.write((alpha.indexOf(key.charAt(i)) << 4) | alpha.indexOf(key.charAt(i + 1)));
		}
		byte[] dec = bos.toByteArray();
		int index = 0;
		for (int length = dec.length; index < length; ) {
			dec[index] = (byte) (dec[index] ^ xor.charAt(index % xor.length()));
			index++;
		}
		return new String(dec);
	}

    /**
     * Throws NullPointerException for a null item.
     */
    public static int _ۣۧۥۥ(Object item) {
        return item.hashCode();
    }
}
