/*
 * Static helpers for strings and gated calls. One method XORs a slice of a short array with a key,
 * another hex-decodes text and XORs it with a per-call random digit key, and one returns a hash
 * code. _۟ۥۢۢۨ XORs a constant with the counter field in _u6dfu6e2u6e7u6e7u6e3, and _ۨۥۥۨ builds a
 * Toast only when _u6dfu6e2u6e8u6e6u6e0._ۣۢۤۡ returns a positive value.
 */
package com.iab.omid.library.ironsrc.processor;

import android.content.Context;
import android.widget.Toast;

import com.iab.omid.library.ironsrc.internal._u6dfu6e2u6e7u6e7u6e3;
import com.unity3d.ads.gl._u6dfu6e2u6e8u6e6u6e0;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e5u6e1u6e6u6e3 {
    public static int _ۤۦۨۢ = -745;

    // XORs each of the length values starting at offset with key
    public static String ۥۨۧۦ(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Reads data[offset] through data[offset + length - 1]; a range past the end throws
            // ArrayIndexOutOfBoundsException.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int _۟ۥۢۢۨ() {
        // While that field still holds its initial 56 (0x38), the result is 0x18c ^ 0x38 = 0x1b4,
        // which is 436.
        return 0x18c ^ _u6dfu6e2u6e7u6e7u6e3._۟۟۟ۧ۟;
    }

    public static int _۟ۥۦ۟ۡ(Object object) {
        return object.hashCode();
    }

    // Hex-decodes the input and XORs it with a randomly built digit string
    public static String _۟ۦۥ۟(String encoded) {
        int i = 0;
        String hexDigits = "";
        String key = "";
        for (int j = 0; j < 15; j++) {
            hexDigits = hexDigits + Integer.toHexString(j);
            // Each key piece is a random digit XOR j for j from 0 to 14, so the key is 15 to 30
            // chars and differs between calls.
            key = key + ((int) (Math.random() * 10) ^ j);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int j = 0; j < encoded.length(); j += 2) {
            // A pair such as "3f" gives (3 << 4) | index of 'f'; odd-length input throws on
            // charAt(j + 1).
            bos.write(hexDigits.indexOf(encoded.charAt(j)) << 4 | hexDigits.indexOf(encoded.charAt(j + 1)));
        }
        byte[] bytes = bos.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        for (int j = 0; j < length; j++) {
            bytes[j] ^= key.charAt(j % keyLength);
        }
        for (; i < bytes.length; i = "".length() + 1) {}
        return new String(bytes);
    }

    public static Toast _ۨۥۥۨ(Object ctx, Object text, int duration) {
        // makeText only builds the Toast and does not show it; when the gate is zero or below,
        // null is returned, so callers must check before calling show().
        return _u6dfu6e2u6e8u6e6u6e0._ۣۢۤۡ() > 0 ? Toast.makeText((Context) ctx, (CharSequence) text, duration) : null;
    }
}
