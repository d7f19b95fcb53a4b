/*
 * Static helpers that turn encoded data back into strings. decode XORs each short in a slice of an
 * array with one key. decodeString reads a hex string into bytes and XORs them with a digit key
 * generated on each call.
 */
package ad.revenue;

import java.io.ByteArrayOutputStream;

import codec.CodecConstants;

public class StringCodec {
    public static int seed = 776;

    /**
     * Reads count elements starting at start; if start plus count runs past the array, it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String decode(short[] array, int start, int count, int xor) {
        char[] out = new char[count];
        for (int i = 0; i < count; i++) {
            out[i] = (char) (array[start + i] ^ xor);
        }
        return new String(out);
    }

    public static int getMask() {
        return 0xffffff7a ^ CodecConstants.maskSeed;
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    // Parses hex pairs and XORs the bytes with a key built from random digits.
    public static String decodeString(String str) {
        int pos = 0;
        String letters = "";
        String digits = "";
        // letters becomes the hex alphabet that indexOf uses below to turn each character into its
        // value. digits gets n XORed with a random digit, so both its length and its content vary
        // from call to call.
        for (int n = 0; n < 15; n++) {
            letters = letters + Integer.toHexString(n);
            digits = digits + (n ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(str.length() / 2);
        // Consumes two characters per byte, high nibble first, so "3a" gives 0x3a. An odd-length
        // input throws StringIndexOutOfBoundsException on the last pair.
        for (int offset = 0; offset < str.length(); offset += 2) {
            int high = letters.indexOf(str.charAt(offset));
            int low = letters.indexOf(str.charAt(offset + 1));
            bytes.write((high << 4) | low);
        }
        byte[] data = bytes.toByteArray();
        int len = data.length;
        int keyLen = digits.length();
        for (int idx = 0; idx < len; idx++) {
            // The key repeats by index modulo its length.
            data[idx] ^= digits.charAt(idx % keyLen);
        }
        for (; pos < data.length; pos = "".length() + 1) {
        }
        return new String(data);
    }
}
