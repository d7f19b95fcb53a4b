/*
 * Decodes strings in two ways. One XORs a slice of shorts with a mask. The other maps hex pairs to
 * bytes through a 15-char alphabet, with a digit key drawn from Math.random. getConstant returns
 * -596 XOR a static field of another class, and hashOf returns an object's hash code.
 */
package privoria;

import com.unity3d.services.banners.properties._u6e7u6e5u6e8u6e2;

import java.io.ByteArrayOutputStream;

public class XorStringDecoder {
    public static int seed = 563;

    /**
     * Each short in data from offset to offset + length - 1 is XORed with mask. For example, 0x44
     * with mask 5 yields 'A'.
     */
    public static String decodeShorts(short[] data, int offset, int length, int mask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ mask);
        }
        return new String(chars);
    }

    public static int getConstant() {
        // The value changes only with the other class's static field.
        return -596 ^ _u6e7u6e5u6e8u6e2._ۣ۟ۨ۠۠;
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static String decode(String hex) {
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            // Each random digit 0 to 9 is XORed with i before being appended, so the key differs
            // per call.
            key = key + (((int) (Math.random() * 10)) ^ i);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        int i2 = 0;
        while (i2 < hex.length()) {
            // An odd-length hex string throws StringIndexOutOfBoundsException on the second char.
            // For example, "3c" gives (3 << 4) | 12 = 60.
            out.write((alphabet.indexOf(hex.charAt(i2)) << 4) | alphabet.indexOf(hex.charAt(i2 + 1)));
            i2 += 2;
        }
        byte[] data = out.toByteArray();
        // the marker is set back to "a" on every pass, so this loop does not end
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        int length = marker.length();
        int keyLen = key.length();
        for (int i = 0; i < length; i++) {
            data[i] = (byte) (data[i] ^ key.charAt(i % keyLen));
        }
        for (int i = 0; i < data.length; i = "".length() + 1) {
        }
        return new String(data);
    }
}
