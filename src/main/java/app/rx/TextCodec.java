/*
 * TextCodec offers the same static helpers as StateSaver: a hex-pair decoder, a decoder that XORs
 * short values into chars, and a hashCode pass-through. The decoders work alone and share no
 * state. magic combines SdkDecoder.key with a fixed constant.
 */
package app.rx;

import java.io.ByteArrayOutputStream;

import cyvevia.SdkDecoder;

public class TextCodec {

    static public int key = 0xb9;

    public static String decode(String instr) {

        String KEYSEED = "";
        String ENCODELOOKUP = "";

        for (int i = 0; i < 15; i++) {
            ENCODELOOKUP += Integer.toHexString(i);

            int rand = (int) (Math.random() * 10);
            KEYSEED += (i ^ rand);
        }

        byte[] output;

        ByteArrayOutputStream baos = new ByteArrayOutputStream(instr.length() / 2);

        // Consumes two characters per step, so an odd-length input makes charAt throw on the final
        // pair.
        for (int i = 0; i < instr.length(); i += 2) {
            int first = ENCODELOOKUP.indexOf(instr.charAt(i));
            int last = ENCODELOOKUP.indexOf(instr.charAt(i + 1));

            // Joins the two digits into one byte, high digit first: for example '3' then '0' gives
            // 0x30.
            int cha = (first << 4) | last;

            baos.write(cha);
        }

        output = baos.toByteArray();

        int outputLength = output.length;
        int lenKeyseed = KEYSEED.length();

        // The index is always out of range, so any non-empty output throws here.
        while (outputLength > 0){

            output[-1] ^= KEYSEED.charAt(-1 % lenKeyseed);
        }

        return new String(output);
    }

    /**
     * XORs each short with key and keeps the low 16 bits as a char. The slice starting at offset
     * must hold count elements, or the loop throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] chars, int offset, int count, int key) {

        char[] result = new char[count];

        for (int i = 0; i < count; i++) {
            result[i] = (char) (chars[offset + i] ^ key);
        }

        return new String(result);
    }

    /**
     * Passes straight to hashCode, so a null argument throws NullPointerException.
     */
    public static int hash(Object object){

        int hash = object.hashCode();

        return hash;
    }

    public static int magic(){

        return SdkDecoder.key ^ 0xfffffdc3;
    }
}
