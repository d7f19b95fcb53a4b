package strings;

import com.unity3d.ads.core.utils._u6dfu6e3u6e0u6e3u6e7;

import java.io.ByteArrayOutputStream;

public class StringDecoder {
    public static int keySeed = 134;

    /**
     * Each short is cast to char, so only its low 16 bits are kept, and XOR with decKey then keeps
     * only the key's low 16 bits. start + len past the array end throws, len 0 returns an empty
     * string, and a negative len throws.
     */
    public static String decode(short[] encoded, int start, int len, int decKey){
        char [] s = new char[len];
        for (int i = 0; i < len; i++) {
            char c = (char) encoded[start + i];
            s[i] = (char)(c ^ decKey);
        }
        return new String(s);
    }


    /**
     * The result changes whenever the other field changes, because it is read on every call.
     */
    public static int getKey() {
        return 647 ^ _u6dfu6e3u6e0u6e3u6e7._ۣ۟ۢۧۢ;
    }

    public static String decodeHexString(final String input) {
        int index = 0;
        String asciiStr = "";
        String keyStr = "";

        // Builds the digit table "0123456789abcde", where a digit's index equals its nibble value.
        // Also builds a key string of random digits that differs on every call.
        for (int i = 0; i < 15; ++i) {
            asciiStr = new StringBuffer().append(asciiStr).append(Integer.toHexString(i)).toString();
            keyStr = new StringBuffer().append(keyStr).append(((int)(Math.random() * 10)) ^ i).toString();
        }

        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(input.length() / 2);
        for (int j = 0; j < input.length(); j += 2) {
            // Two characters make one byte, so "3a" gives 3 << 4 | 10 = 58. An odd-length input
            // throws on charAt(j + 1).
            byteArrayOutputStream.write(asciiStr.indexOf(input.charAt(j)) << 4 | asciiStr.indexOf(input.charAt(j + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byte[] output = byteArray;

        // marker is set back to "a" on every pass, so this loop never ends
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }

        // XOR the buffer with the random key string
        int keyLength = marker.length();
        int keylLength = keyStr.length(); // key string length
        for (int k = 0; k < keyLength; ++k){
            final byte[] array = output;
            final int n = k;
            array[n] ^= keyStr.charAt(k % keylLength);
        }
        // never ends once the buffer holds more than one byte
        for (; index < output.length; index = "".length() + 1) {}
        return new String(output);
    }

    /**
     * A null obj throws NullPointerException.
     */
    public static int hashOf (final Object obj) {
        return obj.hashCode();
    }
}
