/*
 * Gathers a key-based string decoder, a hex decoder, a key derived from another class's static
 * field, and a guarded forward of activity results. decodeChars XORs each short with one key.
 * decode turns hex pairs into bytes and XORs them with random digits. forwardActivityResult passes
 * its arguments on only when a static check returns a negative number. No state is shared among
 * these methods.
 */
package app.strings;

import android.content.Intent;

import com.ironsource.sdk.controller.u6e5u6dfu6e3u6e1;
import com.unity3d.ads.injection._u6dfu6e2u6e4u6e6u6e6;

import java.io.ByteArrayOutputStream;

import org.cocos2dx.javascript.SDKWrapper;

public class LegacyStringDecoder {

    public static int legacyOffset = -452;

    /**
     * Char i is chars[start + i] ^ key cut to 16 bits; for example 0x50 ^ 0x11 gives 0x41. The
     * range start to start + count must lie inside the array.
     */
    public static String decodeChars(short[] chars, int start, int count, int key) {

        char[] decoded = new char[count];

        for (int i = 0; i < count; i++) {
            decoded[i] = (char) (((int) chars[start + i] ^ key));
        }

        return new String(decoded);
    }

    public static int computeKey() {
        // The key follows the other class's static field at call time.
        return u6e5u6dfu6e3u6e1._ۣ۟ۨۢۡ ^ 0x3cf;

    }

    public static void forwardActivityResult(Object activity, int requestCode, int resultCode, Object data) {
        // Nothing happens when the check is zero or positive. Otherwise activity must be an
        // SDKWrapper, or a ClassCastException is thrown. A null data passes the Intent cast as
        // null.
        if (_u6dfu6e2u6e4u6e6u6e6.ۥۡ۟ۨ() < 0) {
            ((SDKWrapper) activity).onActivityResult(requestCode, resultCode, (Intent) data);
        }

    }

    public static int hash(Object o) {
        // Throws NullPointerException for null.
        return o.hashCode();
    }

    public static String decode(String in) {
        String keys = "";
        String values = "";
        // keys ends as the hex digits 0 to e. Each values piece is a random digit XOR i, for
        // example 9 ^ 6 = 15, so a piece can be two characters long.
        for (int i = 0; i < 15; i++) {
            keys = keys + Integer.toHexString(i);
            values = values + ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(in.length() / 2);
        int i = 0;
        // Each pair becomes one byte, high nibble first: "4d" gives 64 | 13 = 77. An odd length
        // fails at charAt(i + 1).
        while (i < in.length()) {
            baos.write(keys.indexOf(in.charAt(i)) << 4 | keys.indexOf(in.charAt(i + 1)));
            i += 2;
        }
        byte[] decodedBytes = baos.toByteArray();

        int vlen = values.length();
        int dlen = decodedBytes.length;

        // Byte i is XORed with character i % vlen of values, so the output depends on Math.random.
        for (i = 0; i < dlen; i++) {
            decodedBytes[i] ^= values.charAt(i % vlen);
        }
        // i is set back to 1 on every pass, so this only ends for fewer than two bytes
        for (i = 0; i < decodedBytes.length; i = "".length() + 1) {
        }
        return new String(decodedBytes);
    }
}
