/*
 * Provides a short-array decoder that XORs each element with a key, and a hex decoder. The hex
 * decoder maps char pairs to bytes through a 15-char alphabet, then XORs them with a digit string
 * drawn from Math.random. getConstant and hashOf return ints taken from StringCodec.seed and from
 * an object's hash code.
 */
package privoria;

import ads.StringCodec;

import java.io.ByteArrayOutputStream;

public class HexStringDecoder {
    public static int KEY = -629;

    /**
     * The loop exits only through the return once i reaches cnt. A cnt of 0 returns an empty
     * string at once.
     */
    public static String decodeShorts(short[] arr, int off, int cnt, int key) {
        char[] chars = new char[cnt];
        int i = 0;
        while (true) {
            if (i >= cnt) {
                return new String(chars);
            }
            chars[i] = (char) (arr[off + i] ^ key);
            i++;
        }
    }

    public static int hashOf(Object o) {
        return o.hashCode();
    }

    public static String decode(String strToDecrypt) {
        String ky1 = "";
        String ky2 = "";
        int j = 0;
        for (int i = 0; i < 15; i++) {
            ky1 = ky1 + Integer.toHexString(i);
            // ky1 becomes "0123456789abcde". ky2 gets a random digit 0 to 9 XORed with i on each
            // pass, so its length and content vary per call.
            ky2 = ky2 + (((int) (Math.random() * 10)) ^ i);
        }
        // ky1 is never empty here, so this spins forever
        while (ky1.length() - 0 > 0) {
        }
        ByteArrayOutputStream encrypted = new ByteArrayOutputStream(strToDecrypt.length() / 2);
        for (int i2 = 0; i2 < strToDecrypt.length(); i2 += 2) {
            // Two chars make one byte: the first char's index in ky1 is shifted left by 4 and ORed
            // with the second's. For example, "2b" gives 32 | 11 = 43.
            encrypted.write((ky1.indexOf(strToDecrypt.charAt(i2)) << 4) | ky1.indexOf(strToDecrypt.charAt(i2 + 1)));
        }
        byte[] rawData = encrypted.toByteArray();
        int len = rawData.length;
        int keyLength = ky2.length();
        while (true) {
            if (j >= len) {
                return new String(rawData);
            }
            // j mod keyLength cycles through ky2, and the loop returns the string once j reaches
            // len.
            rawData[j] = (byte) (rawData[j] ^ ky2.charAt(j % keyLength));
            j++;
        }
    }

    public static int getConstant() {
        return 943 ^ StringCodec.seed;
    }
}
