/*
 * Provides the same helper set as the other decoder classes: a short-array XOR decoder, a hex
 * decode keyed by random digits, and an int made by XORing a constant with another class's static
 * field. init forwards a Context to SDKWrapper.init, but only when a static check of another class
 * returns a negative value.
 */
package cyvevia;

import android.content.Context;

import com.ironsource.mediationsdk.events._u6e3u6e4u6e3u6e6;
import com.unity3d.services.core.api._u6e2u6e3u6e6u6e2;

import java.io.ByteArrayOutputStream;

import org.cocos2dx.javascript.SDKWrapper;

public class SdkInitializer {
    public static int seed = -775;

    public static String decodeShorts(short[] data, int offset, int length, int mask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ mask);
        }
        return new String(chars);
    }

    public static int getConstant() {
        // The result is -331 XOR that field, so it changes only when the field changes.
        return -331 ^ _u6e2u6e3u6e6u6e2._ۣۢۢ۟;
    }

    public static String decode(String hex) {
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            // Each pass appends a random digit 0 to 9 XORed with i, so the key string is rebuilt
            // on each call.
            key = key + (((int) (Math.random() * 10)) ^ i);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        int i2 = 0;
        while (i2 < hex.length()) {
            // Each pair of hex chars gives one byte, with the high nibble taken from the first
            // char's index in the alphabet and the low nibble from the second. For example, "1a"
            // gives (1 << 4) | 10 = 26. An odd-length input throws StringIndexOutOfBoundsException
            // at i2 + 1.
            out.write((alphabet.indexOf(hex.charAt(i2)) << 4) | alphabet.indexOf(hex.charAt(i2 + 1)));
            i2 += 2;
        }
        byte[] data = out.toByteArray();
        int length = data.length;
        int keyLen = key.length();
        // indexes before the start of the array, so any non-empty data throws
        while (length > 0) {
            data[-1] = (byte) (data[-1] ^ key.charAt(-1 % keyLen));
        }
        int i4 = 0;
        while (i4 < data.length) {
            i4 = "".length() + 1;
        }
        return new String(data);
    }

    public static void init(Object sdkWrapper, Object context) {
        // Both arguments are cast, so they must be an SDKWrapper and a Context. The call happens
        // only when the check is below zero.
        if (_u6e3u6e4u6e3u6e6._ۣۥۡۨ() < 0) {
            ((SDKWrapper) sdkWrapper).init((Context) context);
        }
    }

    public static int hashOf(Object obj) {
        // Delegates to hashCode, so a null obj throws NullPointerException.
        return obj.hashCode();
    }
}
