/*
 * Decodes data into strings by XOR. The array method applies one key to each short. The string
 * method turns hex pairs into bytes and mixes them with random digits. computeKey derives an int
 * from a static field of another class. None of the methods share state.
 */
package app.strings;

import java.io.ByteArrayOutputStream;

import z7.KeyConstants;

public class ObfuscatedStringCodec {

    public static int offset = -723;

    /**
     * Each char is chars[start + i] ^ key truncated to 16 bits: 0x61 ^ 0x20 gives 0x41. A count of
     * 0 gives an empty string.
     */
    public static String decodeChars(short[] chars, int start, int count, int key) {

        char[] decoded = new char[count];

        for (int i = 0; i < count; i++) {
            decoded[i] = (char) (((int) chars[start + i] ^ key));
        }

        return new String(decoded);
    }

    public static int computeKey() {
        // XOR with this negative constant sets or clears the upper bits of the field's value.
        return KeyConstants.keyMask ^ 0xfffffd73;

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
        // Byte pairs are read high nibble first: "5e" gives 80 | 14 = 94.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(in.length() / 2);
        int i = 0;
        for (; i < in.length(); ) {
            baos.write(keys.indexOf(in.charAt(i)) << 4 | keys.indexOf(in.charAt(i + 1)));
            i += 2;
        }
        byte[] decodedBytes = baos.toByteArray();

        int vlen = values.length();
        int dlen = decodedBytes.length;

        // Byte i uses character i % vlen of the random values string, so output can vary between
        // calls.
        for (i = 0; i < dlen; i++) {
            decodedBytes[i] ^= values.charAt(i % vlen);

        }
        return new String(decodedBytes);
    }
}
