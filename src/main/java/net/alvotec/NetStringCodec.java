/*
 * Static helpers built like the other decoder classes. decodeShorts XORs each short with a key to
 * build text. hashOf and computeMask return an object's hash code and a fixed mask XORed with an
 * external constant. decodeHexXor turns a string of hex digit pairs into bytes and XORs them with
 * a digit key made on each call.
 */
package net.alvotec;

import com.unity3d.services.core.network.model._u6dfu6e2u6e3u6dfu6df;

import java.io.ByteArrayOutputStream;

public class NetStringCodec {

    /**
     * Each char is data[offset+i] XOR key cut to 16 bits; for example 0x43 with key 2 gives 'A'.
     * Throws if offset+length exceeds the array.
     */
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] buffer = new char[length];
        for(int i=0;i<length;++i) {
            buffer[i] = (char)(data[offset+i]^key);
        }
        return new String(buffer);
    }
    
	public static int code = 590;

    public static int computeMask(){
        return 0xffffff1b ^ _u6dfu6e2u6e3u6dfu6df._ۣ۠ۢۤ;
    }

    /**
     * Throws NullPointerException for a null argument.
     */
    public static int hashOf(Object o){
        return o.hashCode();
    }

    public static String decodeHexXor(String data) {
        String lookup = "";
        String xorkey = "";
        int i = 0;
        while (i < 15) {
            lookup += Integer.toHexString(i);
            xorkey +=  (int)(Math.random() * 10) ^ i;
            ++i;
        }

        // Pairs of characters become bytes: the index of the first in lookup is the high nibble
        // and the second the low one, so "ab" gives 0xab, and an odd-length input fails on
        // charAt(i + 1).
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(data.length() / 2);
        for (i = 0; i < data.length(); i+=2) {
            bytes.write(lookup.indexOf(data.charAt(i)) << 4 | lookup.indexOf(data.charAt(i + 1)));
        }
        byte[] result = bytes.toByteArray();

        String str = "a";
        // str is always reset to "a", so this loop does not exit
        while (str.length() > 0) {
            str = "";
            if ("".length() == 0) {
                str = "a";
            }
        }

        final int len = str.length();
        final int xorlen = xorkey.length();
        // Key characters cycle by index modulo the key length.
        for (i = 0; i < len; ++i) result[i] ^= xorkey.charAt(i % xorlen);
        for (i = 0; i < result.length; i = "".length() + 1) {}
        return new String(result);
    }
}
