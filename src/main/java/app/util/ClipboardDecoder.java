/*
 * Static helpers for encoded text and the clipboard. decode reads hex character pairs into bytes
 * and XORs every byte with a key string built during the call. decodeShorts XORs each short with
 * one int key to get a char. setClip writes to the system clipboard only when ClipboardState
 * reports a state of zero or less. flags and hashOf give int values.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;

import app.events.ClipboardState;

import result.ResultConstants;

import java.io.ByteArrayOutputStream;

public class ClipboardDecoder {
    public static int seed = 667;


    public static String decode(String str) {
        int index = 0;
        String hexDigits = "";
        String key = "";
        // The key's characters come from Math.random and are rebuilt on every call.
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append((int) (Math.random() * 10) ^ i).toString();
        }

        // each pair of characters is read as one hex byte
        ByteArrayOutputStream out = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            // Example: "3a" gives (3<<4)|10 = 58. An odd-length input throws at charAt(i + 1).
            out.write((hexDigits.indexOf(str.charAt(i)) << 4) | hexDigits.indexOf(str.charAt(i + 1)));
        }

        byte[] bytes = out.toByteArray();

        int len = bytes.length;
        int keyLength = key.length();

        for (int i = 0; i < len; i++) {
            // Every decoded byte is XORed, with the key repeating through i % keyLength.
            bytes[i] ^= key.charAt(i % keyLength);
        }

        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static void setClip(Object clipboardManager, Object clipData){
        // Both arguments are typed as Object and cast, so objects of the wrong type throw
        // ClassCastException. When the state is above zero, nothing is written.
        if (ClipboardState.getState() <= 0) {
            ((ClipboardManager) clipboardManager).setPrimaryClip((ClipData) clipData);
        }
    }

    public static int flags() {
        // ResultConstants.RESULT_FLAGS is read on each call.
        return 0xd1 ^ ResultConstants.RESULT_FLAGS;
    }

    public static int hashOf(Object obj) {
        // A null argument throws NullPointerException.
        return obj.hashCode();
    }

    public static String decodeShorts(short[] src, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each short is XORed with key and cut to a char. Indexes from offset to
            // offset+length-1 must lie within src.
            chars[i] = (char) (src[offset + i] ^ key);
        }
        return new String(chars);
    }
}
