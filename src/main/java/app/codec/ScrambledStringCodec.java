/*
 * Turns encoded input back into strings. The short-array decoder XORs each element with one int
 * key, and the string decoder turns hex pairs into bytes and XORs them with a digit string made at
 * call time. computeKey derives an int from another class's static field. The methods share no
 * state.
 */
package app.codec;

import strings.StringDecoder;

import java.io.ByteArrayOutputStream;

public class ScrambledStringCodec {

    public static int mask = 75;

    /**
     * Output char i is chars[start + i] ^ key cut to 16 bits; for example 0x41 ^ 0x20 gives 0x61.
     * A count of 0 gives an empty string.
     */
    public static String decodeChars(short[] chars, int start, int count, int key) {

        char[] decoded = new char[count];

        for (int i = 0; i < count; i++) {
            decoded[i] = (char) (((int) chars[start + i] ^ key));
        }

        return new String(decoded);
    }

    public static int computeKey() {
        // The result tracks the other class's field, so it changes whenever that field changes.
        return StringDecoder.keySeed ^ 0x2b0;

    }

    public static int hash(Object o) {
        return o.hashCode();
    }

    public static String decode(String in) {
        String keys = "";
        String values = "";
        for (int i = 0; i < 15; i++) {
            keys = keys + Integer.toHexString(i);
            values = values + ((int) (Math.random() * 10) ^ i);
        }
        // keys is never empty here, so this loop does not end
        while (keys.length() > 0) {
        }
        // Pairs are read high nibble first: "2f" gives (2 << 4) | -1, because 'f' is not in keys.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(in.length() / 2);
        int i = 0;
        for (; i < in.length(); ) {
            baos.write(keys.indexOf(in.charAt(i)) << 4 | keys.indexOf(in.charAt(i + 1)));
            i += 2;
        }
        byte[] decodedBytes = baos.toByteArray();

        int vlen = values.length();
        int dlen = decodedBytes.length;

        // Byte i is XORed with character i % vlen of values. values comes from Math.random, so the
        // same input can give different output on different calls.
        for (i = 0; i < dlen; i++) {
            decodedBytes[i] ^= values.charAt(i % vlen);

        }
        return new String(decodedBytes);
    }
}
