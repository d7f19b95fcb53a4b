/*
 * Static helpers. sdkWrapper hands out the shared SDKWrapper instance only when SdkVersionGate
 * reports a level of zero or more. decodeShorts XORs shorts with a key to build text. hashOf
 * returns an object's hash code, and getState XORs a fixed mask with an external constant.
 * decodeHexXor reads character pairs as hex nibbles and XORs the bytes with a digit key built
 * fresh on each call. None of the methods share state apart from the public code field.
 */
package ads.query;

import com.unity3d.ads.gl._u6e4u6e4u6e0u6e5;

import gate.SdkVersionGate;

import java.io.ByteArrayOutputStream;

import org.cocos2dx.javascript.SDKWrapper;

public class SdkHelper {

	/**
	 * Returns null when the gate level is negative, so callers must handle a null wrapper.
	 */
	public static SDKWrapper sdkWrapper() {
        if(SdkVersionGate.getLevel() >= 0) {
			return SDKWrapper.getInstance();
        } else {
            return null;
        }
    }

    /**
     * Each output char is data[offset+i] XOR key, truncated to 16 bits; for example 0x43 with key
     * 2 gives 0x41, 'A'. Throws if offset+length runs past the array.
     */
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] buffer = new char[length];
        for(int i=0;i<length;++i) {
            buffer[i] = (char)(data[offset+i]^key);
        }
        return new String(buffer);
    }

    /**
     * Throws NullPointerException for a null argument.
     */
    public static int hashOf(Object o){
        return o.hashCode();
    }

    public static int getState(){
        return 0xffffff6e ^ _u6e4u6e4u6e0u6e5._ۧۦۢ۠;
    }

    public static int code = 966;

	public static String decodeHexXor(String data) {
        String lookup = "";
        String xorkey = "";
        int i = 0;
        while (i < 15) {
            lookup += Integer.toHexString(i);
            xorkey +=  (int)(Math.random() * 10) ^ i;
            ++i;
        }
        // lookup is never empty, so this loop does not exit
        while (lookup.length() > 0) {
        }
        // Each pair of characters becomes one byte: the first character's index in lookup gives
        // the high nibble and the second the low one, so "ab" gives 10<<4 | 11 = 0xab, and an
        // odd-length input fails on charAt(i + 1).
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(data.length() / 2);
        for (i = 0; i < data.length(); i+=2) {
            bytes.write(lookup.indexOf(data.charAt(i)) << 4 | lookup.indexOf(data.charAt(i + 1)));
        }
        byte[] result = bytes.toByteArray();
        final int len = result.length;
        final int xorlen = xorkey.length();
        for (i = 0; i < len; ++i) {
            // Key characters are reused cyclically, by byte index modulo the key length.
            result[i] ^= xorkey.charAt(i % xorlen);
        }
        return new String(result);
    }
}
