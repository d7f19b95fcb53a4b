/*
 * Turns encoded data into strings in two ways. One XORs a slice of shorts with a mask. The other
 * maps hex pairs to bytes and XORs them with a digit key drawn from Math.random. state and hashOf
 * return ints derived from another class's field and from an object's hash code.
 */
package cyvevia;

import com.unity3d.ads.core.domain.events._u6e1u6e1u6e2u6e3;

import java.io.ByteArrayOutputStream;

public class ShortStringDecoder {
    public static int seed = -772;

    /**
     * Reads length shorts starting at offset and XORs each with mask. For example, 0x44 with mask
     * 5 gives 'A'. The call fails if offset + length passes the array end.
     */
    public static String decode(short[] data, int offset, int length, int mask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ mask);
        }
        return new String(chars);
    }

    public static int state() {
        // The result is 850 XOR a static int of another class.
        return 850 ^ _u6e1u6e1u6e2u6e3.ۦۦۧۡ;
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static String decode(String hex) {
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            // The alphabet holds the digits 0 to 9 and the letters a to e. A char's position is
            // its nibble value.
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
            // The key char's code, not its digit value, is XORed in, cycling through the key with
            // i3 mod keyLen.
            data[i3] = (byte) (data[i3] ^ key.charAt(i3 % keyLen));
            i3++;
        }
        return new String(data);
    }
}
