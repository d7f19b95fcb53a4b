/*
 * Holds static helpers that share no state. decodeShorts XORs a slice of a short array with a mask
 * to build text. decode turns hex pairs into bytes and XORs them with a digit string built from
 * Math.random. guard and hashOf return derived ints. loadSdk calls loadSDKClass on an SDKWrapper
 * when SdkStatus.getConstant() is negative.
 */
package cyvevia;

import status.SdkStatus;

import flags.SdkFlags;

import java.io.ByteArrayOutputStream;

import org.cocos2dx.javascript.SDKWrapper;

public class SdkDecoder {
    public static int key = -118;

    /**
     * Each short is XORed with mask and kept as a 16-bit char, so with mask 5 the value 0x44 gives
     * 0x41, "A". offset + length must not exceed data.length, and a length of 0 gives an empty
     * string.
     */
    public static String decodeShorts(short[] data, int offset, int length, int mask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ mask);
        }
        return new String(chars);
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static String decode(String hex) {
        String alphabet = "";
        String key = "";
        // After 15 passes the alphabet is "0123456789abcde". Each key piece is a random digit 0 to
        // 9 XORed with i, so the key differs on each call and can be longer than 15 chars.
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            key = key + (((int) (Math.random() * 10)) ^ i);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        // reads before the start of the string, so any non-empty input throws
        while (hex.length() > 0) {
            out.write((alphabet.indexOf(hex.charAt(-2)) << 4) | alphabet.indexOf(hex.charAt(-1)));
        }
        byte[] data = out.toByteArray();
        int length = data.length;
        int keyLen = key.length();
        int i3 = 0;
        while (i3 < length) {
            // The byte is XORed with the char code of the key digit at i3 mod keyLen, so the key
            // repeats over longer data.
            data[i3] = (byte) (data[i3] ^ key.charAt(i3 % keyLen));
            i3++;
        }
        return new String(data);
    }

    public static int guard() {
        return 124 ^ SdkFlags.seed;
    }

    public static void loadSdk(Object o) {
        // loadSDKClass runs only for a negative constant, and o must be an SDKWrapper or the cast
        // throws ClassCastException.
        if (SdkStatus.getConstant() < 0) {
            ((SDKWrapper) o).loadSDKClass();
        }
    }
}
