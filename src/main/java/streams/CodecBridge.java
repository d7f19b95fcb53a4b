/*
 * process casts its argument to String and hands it to Cocos2dxJavascriptJavaBridge.evalString
 * only when KeyCodec.constant() is not negative. It returns that call's int result, or 0
 * otherwise. The other helpers map hex-pair input to bytes XORed with a per-call key, XOR a short
 * slice with one key, forward hashOf to hashCode, and mix XorMaskHolder.mask into constant.
 */
package streams;

import masks.XorMaskHolder;

import java.io.ByteArrayOutputStream;

import keys.KeyCodec;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class CodecBridge {
    public static int seed = -963;

    public static int process(Object script) {
        // The cast throws ClassCastException when script is not a String.
        return KeyCodec.constant() >= 0 ? Cocos2dxJavascriptJavaBridge.evalString((String)script) : 0;
    }

    public static int hashOf(Object o) {
        return o.hashCode();
    }

    public static int constant() {
        return XorMaskHolder.mask ^ 0xfffffd40;
    }

    public static String decodeText(String input) {
        int index = 0;
        String hex = "";
        String keyStr = "";
        for (int i = 0; i < 15; i++) {
            hex = hex + Integer.toHexString(i);
            keyStr = keyStr + ((int)(Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            int n = hex.indexOf(input.charAt(i)) << 4 | hex.indexOf(input.charAt(i + 1));
            stream.write(n);
        }
        byte[] bytes = stream.toByteArray();
        // The key repeats cyclically: with a 20-character key, byte 21 is XORed with the character
        // at index 1.
        for (int i = 0, toIdx = bytes.length; i < toIdx; i++) {
            bytes[i] ^= keyStr.charAt(i % keyStr.length());
        }
        // Loops forever when more than one byte was decoded
        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }

    /**
     * offset + length must stay within chars, or the read throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] chars, int offset, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char)(chars[offset + i] ^ key);
        }
        return new String(result);
    }

}
