/*
 * Decodes data into strings. The short-array method XORs each element with a single key. The
 * string method reads a hex string into bytes, two characters per byte. computeKey derives an int
 * from a static field in another class, and hash delegates to hashCode. The methods keep no shared
 * state.
 */
package app.proxy;

import com.unity3d.services.ads.gmascar.bridges.mobileads._u6e0u6e3u6e6u6e2;

import java.io.ByteArrayOutputStream;

public class SecureStringCodec {

    public static int offset = 479;

    /**
     * Each char is chars[start + i] ^ key truncated to 16 bits, so key 0x10 turns 0x51 into 0x41.
     * start + count must not pass the array end.
     */
    public static String decodeChars(short[] chars, int start, int count, int key) {

        char[] decoded = new char[count];

        for (int i = 0; i < count; i++) {
            decoded[i] = (char) (((int) chars[start + i] ^ key));
        }

        return new String(decoded);
    }

    public static int hash(Object o) {
        // Throws NullPointerException for null.
        return o.hashCode();
    }

    public static int computeKey() {
        // Reads the other class's static field on every call, so the key follows its current
        // value.
        return _u6e0u6e3u6e6u6e2._۠ۦ۠۟ ^ 0x19d;

    }

    public static String decode(String in) {
        // After the loop, keys holds the hex digits 0 to e. values grows by one or two digits per
        // step, since a random digit XOR i can reach 15.
        String keys = "";
        String values = "";
        for (int i = 0; i < 15; i++) {
            keys = keys + Integer.toHexString(i);
            values = values + ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(in.length() / 2);
        int i = 0;
        // Two characters form one byte, high nibble first: "7c" gives 112 | 12 = 124. An odd
        // length throws StringIndexOutOfBoundsException.
        while(i < in.length()) {
            baos.write(keys.indexOf(in.charAt(i)) << 4 | keys.indexOf(in.charAt(i+1)));
            i += 2;
        }
        byte[] decodedBytes = baos.toByteArray();
        // marker is set back to "a" on every pass, so this loop does not end
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        int vlen = values.length();
        int dlen = marker.length();

        for (i = 0; i < dlen; i++)
            decodedBytes[i] ^= values.charAt(i % vlen);
        // i is set back to 1 on every pass, so this only ends for fewer than two bytes
        for (i = 0; i < decodedBytes.length; i = "".length() + 1) {
        }
        return new String(decodedBytes);
    }
}
