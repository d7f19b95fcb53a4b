/*
 * Holds a second copy of the short-array XOR, the hashCode passthrough and the hex-pair decoder,
 * plus a value made by XORing a constant with an outside field. The methods share no state.
 */
package util.text.codec;

import java.io.ByteArrayOutputStream;

import okhttp3.internal.io._u6dfu6e1u6e4;

public class StringCipherUtilAlt {

    public static int seed = 109;
    public static String toStringFromShorts(short[] shorts, int i, int i2, int i3) {
        char[] chars = new char[i2];
        for (int i4 = 0; i4 < i2; i4++) {
            chars[i4] = (char) (shorts[i + i4] ^ i3);
        }
        return new String(chars);
    }

    /**
     * A null obj throws NullPointerException from hashCode().
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static String decodeString(String str) {
        int index = 0;
        String keyDigits = "";
        String hexDigits = keyDigits;
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            keyDigits = new StringBuffer().append(keyDigits).append((int) (Math.random() * 10.0d) ^ i).toString();
        }
        // Two hex characters make one byte, so the buffer starts at half the input length.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        for (int i2 = 0; i2 < str.length(); i2 += 2) {
            byteArrayOutputStream.write((hexDigits.indexOf(str.charAt(i2)) << 4) | hexDigits.indexOf(str.charAt(i2 + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int length2 = keyDigits.length();
        // Any non-empty input fails here with an ArrayIndexOutOfBoundsException.
        while (length > 0) {
            byteArray[-1] ^= keyDigits.charAt(-1 % length2);
        }
        // Reached only with empty input, where both loops are skipped and an empty string is
        // returned.
        for (; index < byteArray.length; index = "".length() + 1) {}
        return new String(byteArray);
    }

    public static int getIoFlagValue() {
        return 0x155 ^ _u6dfu6e1u6e4._ۣۡۤۧ;
    }
}
