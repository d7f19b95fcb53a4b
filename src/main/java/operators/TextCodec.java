/*
 * Static helpers. decodeChars XORs a slice of shorts with one key into a String. decodeText maps
 * each pair of input characters to a byte through its positions in a digit table, then XORs the
 * bytes with a key of random digits. hashOf forwards to hashCode, and constant XORs a field from
 * another class with a fixed value.
 */
package operators;

import com.unity3d.services.core.log._u6dfu6e2u6e6u6e7u6e8;

import java.io.ByteArrayOutputStream;

public class TextCodec {
    public static int seed = -484;

    public static int constant() {
        return _u6dfu6e2u6e6u6e7u6e8._۟۟ۥۧۡ ^ 0xfffffe3b;
    }

    /**
     * offset + length must not pass the end of chars, or the read throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] chars, int offset, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char)(chars[offset + i] ^ key);
        }
        return new String(result);
    }

    public static String decodeText(String input) {
        String hex = "";
        String keyStr = "";
        for (int i = 0; i < 15; i++) {
            hex = hex + Integer.toHexString(i);
            keyStr = keyStr + ((int)(Math.random() * 10) ^ i);
        }
        // Never exits: hex is never empty here
        while (hex.length() > 0) {
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            int n = hex.indexOf(input.charAt(i)) << 4 | hex.indexOf(input.charAt(i + 1));
            stream.write(n);
        }
        byte[] bytes = stream.toByteArray();
        for (int i = 0, toIdx = bytes.length; i < toIdx; i++) {
            bytes[i] ^= keyStr.charAt(i % keyStr.length());
        }
        return new String(bytes);
    }

    public static int hashOf(Object o) {
        return o.hashCode();
    }




}
