/*
 * TextCodecHelper repeats the helpers of the other codec classes. Its decode turns hex pairs into
 * bytes, XORs each byte against a digit string built at call time, and returns the result.
 * decodeChars XORs short values with a key. magic reads KeyCodec.key, and the class keeps no state
 * between calls.
 */
package app.rx;

import codec.KeyCodec;

import java.io.ByteArrayOutputStream;

public class TextCodecHelper {

    static public int key = -810;

    /**
     * Each char is chars[offset + i] ^ key cut to 16 bits, so the key's sign bits above bit 15
     * have no effect.
     */
    public static String decodeChars(short[] chars, int offset, int count, int key) {

        char[] result = new char[count];

        for (int i = 0; i < count; i++) {
            result[i] = (char) (chars[offset + i] ^ key);
        }

        return new String(result);
    }

    public static String decode(String instr) {

        String KEYSEED = "";
        String ENCODELOOKUP = "";

        // Builds a lookup of hex digits and a seed made from the decimal text of i ^ rand; some
        // values give two digits, so the seed has 15 or more characters.
        for (int i = 0; i < 15; i++) {
            ENCODELOOKUP += Integer.toHexString(i);

            int rand = (int) (Math.random() * 10);
            KEYSEED += (i ^ rand);
        }

        // Never exits: the lookup string is never empty.
        while (ENCODELOOKUP.length() > 0) {
        }

        byte[] output;

        ByteArrayOutputStream baos = new ByteArrayOutputStream(instr.length() / 2);

        for (int i = 0; i < instr.length(); i += 2) {
            int first = ENCODELOOKUP.indexOf(instr.charAt(i));
            int last = ENCODELOOKUP.indexOf(instr.charAt(i + 1));

            int cha = (first << 4) | last;

            baos.write(cha);
        }

        output = baos.toByteArray();

        int outputLength = output.length;
        int lenKeyseed = KEYSEED.length();

        // The seed repeats for longer output: with a 15-character seed, byte 20 is XORed with seed
        // char 20 % 15 = 5.
        for (int i = 0; i < outputLength; i++) {

            output[i] ^= KEYSEED.charAt(i % lenKeyseed);
        }

        // new String(byte[]) decodes with the platform default charset.
        return new String(output);
    }

    public static int hash(Object object){

        int hash = object.hashCode();

        return hash;
    }

    public static int magic(){

        return KeyCodec.key ^ 0xfffffd92;
    }
}
