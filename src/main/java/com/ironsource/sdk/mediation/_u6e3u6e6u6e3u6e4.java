/*
 * Decodes strings with XOR, XORs 168 with DataDecoder.mask, and can post work to a Cocos2dx GL
 * thread. Whether that post happens depends on GuardLevelHolder.getGuardLevel(), which is read on
 * every call.
 */
package com.ironsource.sdk.mediation;

import java.io.ByteArrayOutputStream;

import org.cocos2dx.lib.Cocos2dxActivity;

import datautil.DataDecoder;

import guard.GuardLevelHolder;

public class _u6e3u6e6u6e3u6e4 {
    public static int _۟ۡۦ۠ۡ = 575;

    public static String _۟ۧۥۦۢ(short[] data, int len, int h, int mask) {
        char[] out = new char[h];
        for (int i = 0; i < h; i++) {
            out[i] = (char) (data[len + i] ^ mask);
        }
        return new String(out);
    }

    /**
     * Posts r to the activity's GL thread only when the guard level is negative; otherwise nothing
     * runs. activity must be a Cocos2dxActivity and r a Runnable, or a ClassCastException is
     * thrown.
     */
    public static void ۥۨۤ(Object activity, Object r) {
        if (GuardLevelHolder.getGuardLevel() < 0) {
            ((Cocos2dxActivity) activity).runOnGLThread((Runnable) r);
        }
    }

    public static int _ۣۧۧ۟() {
        return 168 ^ DataDecoder.mask;
    }

    public static int ۥۤۡ(Object item) {
        return item.hashCode();
    }

	// Hex-decodes the input and XORs the bytes with a key of random digits.
	public static String _ۧۧ۟ۥ(String key) {
		String alpha = "";
		String xor = "";
		// Builds the 15-character digit alphabet 0 to e and a random key made of digit characters.
		for (int i = 0; i < 15; i++) {
			alpha = new StringBuffer().append(alpha).append(Integer.toHexString(i)).toString();
			xor = new StringBuffer().append(xor).append(i ^ ((int) (Math.random() * 10.0d))).toString();
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream(key.length() / 2);
		while (key.length() > 0) {
			bos.write((alpha.indexOf(key.charAt(-2)) << 4) | alpha.indexOf(key.charAt(-1)));
		}
		byte[] dec = bos.toByteArray();
		int index = 0;
		for (int length = dec.length; index < length; ) {
			dec[index] = (byte) (dec[index] ^ xor.charAt(index % xor.length()));
			index++;
		}
		return new String(dec);
	}
}
