/*
 * Static helpers: an integer derived from StringCodec.seed, a per-character XOR string decoder, a
 * hex-to-bytes routine whose bytes are XORed with a generated key, and a Context lookup gated on
 * SdkHelper state.
 */
package app.context;

import android.content.Context;

import ads.StringCodec;

import java.io.ByteArrayOutputStream;

import ads.query.SdkHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ContextTools {

    public static int flags = -977;

    public static int opts() {
        return StringCodec.seed ^ 0x3F3;
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    /**
     * Reads length shorts starting at offset and XORs each with mask, so with mask 0x20 the value
     * 0x61 becomes 'A'; offset plus length must not exceed the array length.
     */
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
        for(int i = 0;i < bufLen;i++){
            buf[i] = (byte)(buf[i] ^ key.charAt(i % keyLen));
        }
        return new String(buf);
    }

    /**
     * Returns the Cocos2dx activity context only when SdkHelper.getState() is zero or negative;
     * any positive state yields null, so callers must handle null.
     */
    public static Context getContext() {
        return SdkHelper.getState() <= 0 ? Cocos2dxActivity.getContext() : null;
    }
}
