/*
 * Turns encoded data back into strings: toStringFromShorts XORs a slice of a short array with one
 * key, and decodeString reads hex-digit pairs into bytes, then XORs them with a digit string built
 * at random on each call. The methods share no state.
 */
package util.text.codec;

import java.io.ByteArrayOutputStream;

public class StringCipherUtil {

    public static int seed = -357;
    public static String toStringFromShorts(short[] shorts, int i, int i2, int i3) {
        char[] chars = new char[i2];
        // Reads i2 shorts starting at index i; for example, a short 0x46 with key 7 gives char
        // 0x41, 'A'.
        for (int i4 = 0; i4 < i2; i4++) {
            chars[i4] = (char) (shorts[i + i4] ^ i3);
        }
        return new String(chars);
    }

    public static int getFlagValue() {
        return 0xffffff54 ^ app.events.SdkFlags.flagMask;
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static String decodeString(String str) {
        int index = 0;
        String keyDigits = "";
        String hexDigits = keyDigits;
        // The key digits are random, so the result differs from call to call.
        for (int i = 0; i < 15; i++) {
            // hexDigits ends as 0123456789abcde, without f, so an f character maps to indexOf -1.
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            keyDigits = new StringBuffer().append(keyDigits).append((int) (Math.random() * 10.0d) ^ i).toString();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        // An odd-length input throws StringIndexOutOfBoundsException at the last charAt.
        for (int i2 = 0; i2 < str.length(); i2 += 2) {
            byteArrayOutputStream.write((hexDigits.indexOf(str.charAt(i2)) << 4) | hexDigits.indexOf(str.charAt(i2 + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int length2 = keyDigits.length();
        for (int i3 = 0; i3 < length; i3++) {
            byteArray[i3] = (byte) (byteArray[i3] ^ keyDigits.charAt(i3 % length2));
        }
        // Never ends once the array holds more than one byte.
        for (; index < byteArray.length; index = "".length() + 1) {}
        return new String(byteArray);
    }
}
