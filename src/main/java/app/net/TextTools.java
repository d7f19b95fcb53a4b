/*
 * Static helpers: an int from an external field XORed with 0x24E, a hash pass-through, a
 * StringBuilder length gated on an external check, a per-character XOR decoder and a hex decoder
 * with a keyed XOR.
 */
package app.net;

import com.ironsource.mediationsdk._u6dfu6e6u6e2u6e8u6e0;
import com.unity3d.services.core.extensions._u6dfu6e3u6e4u6e0u6e3;

import java.io.ByteArrayOutputStream;

public class TextTools {

    public static int mark = 894;

    public static int marks() {
        return _u6dfu6e6u6e2u6e8u6e0.ۥۥۤۧ ^ 0x24E;
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    /**
     * When the external check returns a positive value, obj must be a StringBuilder or the cast
     * throws ClassCastException; otherwise 0 is returned without touching obj.
     */
    public static int lengthOf(Object obj) {
        return _u6dfu6e3u6e4u6e0u6e3._ۤ۠ۢۥ() > 0 ? ((StringBuilder) obj).length() : 0;
    }

    public static String decodeChars(short[] chars, int offset, int length, int mask) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[offset + i] ^ mask);
        }
        return new String(result);
    }

    public static String decryptHex(String hex) {
        String hex_string = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            hex_string += Integer.toHexString(i % 16);
            key += (int) (Math.random()*10) ^ i;
        }
        // hex_string is never empty, so this never ends
        while (hex_string.length() > 0) {
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        for(int i=0; i<hex.length(); i+=2){
            byte hex_byte = (byte)((hex_string.indexOf(hex.charAt(i)) << 4) | (hex_string.indexOf(hex.charAt(i+1))));
            baos.write(hex_byte);
        }
        byte[] buf = baos.toByteArray();
        int bufLen = buf.length;
        int keyLen = key.length();
        // Byte i is XORed with key character i modulo keyLen, so the key repeats from its start
        // once the bytes outnumber the key characters.
        for(int i = 0;i < bufLen;i++){
            buf[i] = (byte)(buf[i] ^ key.charAt(i % keyLen));
        }
        return new String(buf);
    }
}
