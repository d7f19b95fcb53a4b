package sdk;

import java.io.ByteArrayOutputStream;

import org.cocos2dx.okhttp3.internal.publicsuffix._u6dfu6e0u6e4u6e6u6e0;

public class SeededStringDecoder {
    public static int seed = -408;
    /**
     * Keeps only the low 16 bits of every short and of decKey. A range past the end of encoded
     * throws.
     */
    public static String decode(short[] encoded, int start, int len, int decKey){
        char [] s = new char[len];
        for (int i = 0; i < len; i++) {
            char c = (char) encoded[start + i];
            s[i] = (char)(c ^ decKey);
        }
        return new String(s);
    }

    public static String decodeHexString(String input) {
        int index = 0;
        String asciiStr = "";
        String keyStr = "";

        // Table indexes give hex digit values. The random key digits change with every call.
        for (int i = 0; i < 15; ++i) {
            asciiStr = new StringBuffer().append(asciiStr).append(Integer.toHexString(i)).toString();
            keyStr = new StringBuffer().append(keyStr).append(((int)(Math.random() * 10)) ^ i).toString();
        }

        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(input.length() / 2);
        // Each pair of characters becomes one byte, high nibble first, so "0c" gives 12. An odd
        // length throws.
        for (int j = 0; j < input.length(); j += 2) {
            byteArrayOutputStream.write(asciiStr.indexOf(input.charAt(j)) << 4 | asciiStr.indexOf(input.charAt(j + 1)));
        }
        byte[] output = byteArrayOutputStream.toByteArray();
        final int length = output.length;
        int keylLength = keyStr.length(); // key string length
        // Each byte is XORed with key character k % keylLength, so the key repeats every
        // keylLength bytes.
        for (int k = 0; k < length; ++k){
            final byte[] array = output;
            final int n = k;
            int keyCharAt = keyStr.charAt(k % keylLength);
            array[n] ^= keyCharAt;
        }
        // never ends once the buffer holds more than one byte
        for (; index < output.length; index = "".length() + 1) {}

        return new String(output);
    }


    /**
     * This reads the other field anew on every call.
     */
    public static int getKey() {
        return -496 ^ _u6dfu6e0u6e4u6e6u6e0._۟ۧۥ۠۟;
    }


    /**
     * A null obj throws NullPointerException.
     */
    public static int hashOf (final Object obj) {
        return obj.hashCode();
    }

 }
