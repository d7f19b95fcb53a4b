/*
 * Static helpers in the same layout as the other decoder classes. decodeShorts XORs each short
 * with a key, and hashOf returns an object's hash code. computeMask XORs a fixed mask with an
 * external constant. decodeHexXor parses hex digit pairs into bytes, then XORs them with a digit
 * key built per call.
 */
package text.codec;

import com.unity3d.services.ads.api._u6dfu6dfu6e3u6e4u6e6;

import java.io.ByteArrayOutputStream;

public class StringCodec {

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] buffer = new char[length];
        for(int i=0;i<length;++i) {
            // The short is sign-extended to int before the XOR and the result cut back to a char;
            // for example 0x43 with key 2 gives 'A'. Throws if offset+length exceeds the array.
            buffer[i] = (char)((int)(data[offset+i])^key);
        }
        return new String(buffer);
    }

    public static int computeMask(){
        return 0xffffff08 ^ _u6dfu6dfu6e3u6e4u6e6._۟ۥۥۤۢ;
    }
    
	public static int code = 875;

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
        // Each two characters form one byte: the index of the first in lookup is the high nibble
        // and the second the low one, so "ab" gives 0xab, and an odd length fails on charAt(i +
        // 1).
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
