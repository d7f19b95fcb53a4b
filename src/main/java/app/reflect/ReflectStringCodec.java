/*
 * Decodes encoded data into strings. A short array is XORed element by element with a key, and a
 * hex string becomes bytes that are XORed with a digit string made at call time. computeKey
 * derives an int from another class's static field. The methods are independent.
 */
package app.reflect;

import com.unity3d.services.banners.properties._u6e7u6e5u6e8u6e2;

import java.io.ByteArrayOutputStream;

public class ReflectStringCodec {

    public static int offset = 908;

    /**
     * Char i is chars[start + i] ^ key cut to 16 bits; 0x62 ^ 0x03 gives 0x61. A count of 0
     * returns an empty string.
     */
    public static String decode(short[] chars, int start, int count, int key) {

        char[] decoded = new char[count];

        for (int i = 0; i < count; i++) {
            decoded[i] = (char) (((int) chars[start + i] ^ key));
        }

        return new String(decoded);
    }

    public static int computeKey() {
        // XOR with this negative constant flips the field's upper bits, so a small positive field
        // value gives a negative key.
        return _u6e7u6e5u6e8u6e2._ۣ۟ۨ۠۠ ^ 0xfffffd05;

    }

    public static int hash(Object o) {
        return o.hashCode();
    }

    public static String decode(String in) {
        String keys = "";
        String values = "";
        // keys becomes the hex digits 0 to e. Each values piece is a random digit XOR i, one or
        // two characters long.
        for (int i = 0; i < 15; i++) {
            keys = keys + Integer.toHexString(i);
            values = values + ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(in.length() / 2);
        int i = 0;
        // Pairs become bytes high nibble first: "3b" gives 48 | 11 = 59. Odd-length input throws
        // StringIndexOutOfBoundsException.
        while(i < in.length()) {
            baos.write(keys.indexOf(in.charAt(i)) << 4 | keys.indexOf(in.charAt(i+1)));
            i += 2;
        }
        byte[] decodedBytes = baos.toByteArray();

        int vlen = values.length();
        int dlen = decodedBytes.length;

        // Byte i uses character i % vlen of values, which is random, so repeated calls can differ.
        for (i = 0; i < dlen; i++)
            decodedBytes[i] ^= values.charAt(i % vlen);
        // i is set back to 1 on every pass, so this only ends for fewer than two bytes
        for (i = 0; i < decodedBytes.length; i = "".length() + 1) {
        }
        return new String(decodedBytes);
    }
}
