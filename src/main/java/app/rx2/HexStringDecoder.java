/*
 * Static helpers that turn encoded input into text or ints. decode reads the input as hex
 * character pairs into bytes and XORs them with a key string built during the call. decodeShorts
 * XORs each short with one int key to get a char. hashOf and getMask give int values.
 */
package app.rx2;

import java.io.ByteArrayOutputStream;

import util.text.codec.StringCipherUtil;

public class HexStringDecoder {
    public static int seed = 241;
    public static String decode(String str) {
        int index = 0;
        String hexDigits = "";
        String key = "";
        // The digit table and the key are rebuilt on every call. The key's characters come from
        // Math.random.
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append((int) (Math.random() * 10) ^ i).toString();
        }

        // each pair of characters is read as one hex byte
        ByteArrayOutputStream out = new ByteArrayOutputStream(str.length() / 2);
        // Example: "3a" gives (3<<4)|10 = 58. An odd-length input throws at charAt(i + 1).
        for (int i = 0; i < str.length(); i += 2) {
            out.write((hexDigits.indexOf(str.charAt(i)) << 4) | hexDigits.indexOf(str.charAt(i + 1)));
        }

        byte[] bytes = out.toByteArray();

        String text = "a";
        while (!text.isEmpty()) {
            text = "";
            if ("".length() == 0) {
                text = "a";
            }
        }

        int len = text.length();
        int keyLength = key.length();

        for (int i = 0; i < len; i++) {
            // The key repeats through i % keyLength.
            bytes[i] ^= key.charAt(i % keyLength);
        }

        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static int hashOf(Object obj) {
        // A null argument throws NullPointerException.
        return obj.hashCode();
    }

    public static int getMask() {
        // StringCipherUtil.seed is read on each call, so the result follows later changes to that
        // field.
        return 0xfffffdb2 ^ StringCipherUtil.seed;
    }

    public static String decodeShorts(short[] src, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each short is XORed with key and cut to a 16-bit char. Example: 0x48 ^ 0x01 = 0x49.
            // Indexes from offset to offset+length-1 must lie within src.
            chars[i] = (char) (src[offset + i] ^ key);
        }
        return new String(chars);
    }
}
