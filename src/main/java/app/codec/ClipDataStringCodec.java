/*
 * Turns encoded input back into strings: decode(short[]...) XORs each short with one int key, and
 * decode(String) reads a hex string two characters per byte. computeKey derives an int from a
 * static field of another class. itemAt reads a ClipData item only when a flag value is negative,
 * and hash forwards to hashCode. No state is shared between methods, and no call order is needed.
 */
package app.codec;

import android.content.ClipData;

import com.ironsource.mediationsdk.adquality._u6dfu6dfu6e1u6e7u6e6;

import java.io.ByteArrayOutputStream;

import z8.CodecConstants;

public class ClipDataStringCodec {

    public static int offset = -487;

    /**
     * Each output char is chars[start + i] ^ key, cut to 16 bits by the cast; for example 0x48 ^
     * 0x01 gives 0x49. A count of 0 gives an empty string, and reading past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String decode(short[] chars, int start, int count, int key) {

        char[] decoded = new char[count];

        for (int i = 0; i < count; i++) {
            decoded[i] = (char) (((int) chars[start + i] ^ key));
        }

        return new String(decoded);
    }

    /**
     * The result follows the other class's static field, so it changes whenever that field is
     * reassigned.
     */
    public static int computeKey() {
        return _u6dfu6dfu6e1u6e7u6e6._ۨۨۧۤ ^ 0x38a;

    }

    /**
     * Gives null when the flag value is zero or positive. Otherwise clipData must be a ClipData,
     * or the cast throws ClassCastException.
     */
    public static ClipData.Item itemAt(Object clipData, int index) {
        if (CodecConstants.flagValue() < 0) {
            return ((ClipData) clipData).getItemAt(index);
        }
        return null;
    }

    /**
     * keys ends up as the fifteen characters 0 to 9 and a to e. Each piece of values is a random
     * digit XOR i, so a piece can be two characters long, for example 3 ^ 12 = 15.
     */
    public static String decode(String in) {
        String keys = "";
        String values = "";
        for (int i = 0; i < 15; i++) {
            keys = keys + Integer.toHexString(i);
            values = values + ((int) (Math.random() * 10) ^ i);
        }
        // Each character pair becomes one byte, high nibble first: "1a" gives (1 << 4) | 10 = 26.
        // An odd input length throws StringIndexOutOfBoundsException at charAt(i + 1).
        ByteArrayOutputStream baos = new ByteArrayOutputStream(in.length() / 2);
        int i = 0;
        while(i < in.length()) {
            baos.write(keys.indexOf(in.charAt(i)) << 4 | keys.indexOf(in.charAt(i+1)));
            i += 2;
        }
        byte[] decodedBytes = baos.toByteArray();
        // marker is set back to "a" on every pass, so this loop does not end
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        int vlen = values.length();
        int dlen = marker.length();

        for (i = 0; i < dlen; i++)
            decodedBytes[i] ^= values.charAt(i % vlen);
        // i is set back to 1 on every pass, so this only ends for fewer than two bytes
        for (i = 0; i < decodedBytes.length; i = "".length() + 1) {
        }
        return new String(decodedBytes);
    }

    public static int hash(Object o) {
        // A null argument throws NullPointerException.
        return o.hashCode();
    }
}
