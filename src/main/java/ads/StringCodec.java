/*
 * Static helpers that turn encoded input into strings. decodeChars XORs a slice of shorts with one
 * key. decodeString reads the input as pairs of characters, turns each pair into a byte, then XORs
 * the bytes with a digit key built anew on each call. hashOf forwards to hashCode, and constant
 * XORs a field from another class with a fixed number.
 */
package ads;

import com.ironsource.mediationsdk.integration._u6dfu6e0u6e3u6e1u6e6;

import java.io.ByteArrayOutputStream;

public class StringCodec {
    public static int seed = -910;

    /**
     * Reads length shorts from offset on, XORs each with key and narrows it to char; value 0x41
     * with key 1 gives 0x40, '@'.
     */
    public static String decodeChars(short[] chars, int offset, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char)(chars[offset + i] ^ key);
        }
        return new String(result);
    }

    public static String decodeString(String input) {
        int index = 0;
        String hex = "";
        String keyStr = "";
        // hex becomes the digits for 0 to 14. keyStr gains the decimal text of a random 0-9 value
        // XORed with i on each pass.
        for (int i = 0; i < 15; i++) {
            hex = hex + Integer.toHexString(i);
            keyStr = keyStr + ((int)(Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            // A pair maps to its two indexes in hex, high then low nibble, so "1a" gives 1 << 4 |
            // 10 = 26. An odd-length input makes charAt(i + 1) throw.
            int n = hex.indexOf(input.charAt(i)) << 4 | hex.indexOf(input.charAt(i + 1));
            stream.write(n);
        }
        byte[] bytes = stream.toByteArray();
        // Never exits: the marker is set back to "a" on every pass
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        for (int i = 0, toIdx = marker.length(); i < toIdx; i++) {
            bytes[i] ^= keyStr.charAt(i % keyStr.length());
        }
        // Loops forever when more than one byte was decoded
        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }

    /**
     * A null argument throws NullPointerException.
     */
    public static int hashOf(Object o) {
        return o.hashCode();
    }

    public static int constant() {
        return _u6dfu6e0u6e3u6e1u6e6._۟ۦۨۦۧ ^ 760;
    }


}
