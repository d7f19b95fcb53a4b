/*
 * Static helpers: a hash pass-through, a per-character XOR decoder, a hex decoder whose bytes are
 * XORed with a generated key, and a mask taken from an external field XORed with a constant.
 */
package app.net;

import com.ironsource.mediationsdk.adquality._u6dfu6e6u6e0u6e5u6df;

import java.io.ByteArrayOutputStream;

public class HexTools {

    public static int marker = -583;

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static String decodeChars(short[] chars, int offset, int length, int mask) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[offset + i] ^ mask);
        }
        return new String(result);
    }

    /**
     * hex must have even length, because each step reads charAt(i+1); each pair's first digit
     * becomes the high nibble and its second the low nibble, both looked up by position in the
     * digit string built below.
     */
    public static String decryptHex(String hex) {
        String hex_string = "";
        String key = "";
        // The loop runs 15 times, so hex_string becomes "0123456789abcde", and key gains one
        // decimal string per pass.
        for (int i = 0; i < 15; i++) {
            hex_string += Integer.toHexString(i % 16);
            key += (int) (Math.random()*10) ^ i;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        for(int i=0; i<hex.length(); i+=2){
            byte hex_byte = (byte)((hex_string.indexOf(hex.charAt(i)) << 4) | (hex_string.indexOf(hex.charAt(i+1))));
            baos.write(hex_byte);
        }
        byte[] buf = baos.toByteArray();
        int bufLen = buf.length;
        int keyLen = key.length();
        for(int i = 0;i < bufLen;i++){
            buf[i] = (byte)(buf[i] ^ key.charAt(i % keyLen));
        }
        // the index is reset to 1 each pass, so this never ends for more than one byte
        for(int i = 0;i<buf.length;i = "".length() + 1){
        }
        return new String(buf);
    }

    public static int getMask() {
        return _u6dfu6e6u6e0u6e5u6df._۟ۥۣۡ ^ 0xFFFFFEB5;
    }
}
