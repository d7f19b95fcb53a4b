/*
 * Static helpers that turn encoded input into strings and forward single calls to other objects
 * when a flag check passes. One method XORs a slice of a short array with a key into chars, and
 * another hex-decodes text and XORs the bytes with a digit key built on each call. The rest return
 * a hash code, XOR a constant with another class's field, or call onSaveInstanceState when the
 * guard value is positive.
 */
package com.iab.omid.library.ironsrc.devicevolume;

import android.os.Bundle;

import com.unity3d.services.ads.topics._u6e8u6e6u6e1u6e0;

import guard.GuardFlags;

import java.io.ByteArrayOutputStream;

import org.cocos2dx.javascript.SDKWrapper;

public class _u6dfu6e0u6e4u6dfu6e3 {
    public static int _ۣ۟ۧۡۤ = 631;

    // XORs each of the length values starting at offset with key
    public static String _۟ۧۥۡۤ(short[] data, int offset, int length, int key) {
        // Each char is the low 16 bits of data[offset + i] ^ key, so a value of 0x48 with key 0x20
        // gives 'h' (0x68); offset + length must stay within data or the read throws
        // ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static void _ۣ۟ۡ۟ۢ(Object wrapper, Object outState) {
        // The save call runs only when the guard value is above zero; at zero or below the method
        // returns without touching the Bundle.
        if (GuardFlags.getGuardValue() > 0) {
            ((SDKWrapper) wrapper).onSaveInstanceState((Bundle) outState);
        }
    }

    public static int _ۣ۟ۡۤ(Object object) {
        return object.hashCode();
    }

    public static int _ۣ۠۠ۧ() {
        // Example: with the other field at 0x01 the result is 0xc6 ^ 0x01 = 0xc7.
        return 0xc6 ^ _u6e8u6e6u6e1u6e0._۟ۦۣۨۢ;
    }

    // Hex-decodes the input and XORs it with a randomly built digit string
    public static String ۦۡۨۦ(String encoded) {
        int i = 0;
        String hexDigits = "";
        String key = "";
        // Builds the table "0123456789abcde" and a key of 15 pieces, each a random 0 to 9 XOR j,
        // so the key changes on every call and some pieces, such as 5 ^ 10 = 15, add two chars.
        for (int j = 0; j < 15; j++) {
            hexDigits = hexDigits + Integer.toHexString(j);
            key = key + ((int) (Math.random() * 10) ^ j);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int j = 0; j < encoded.length(); j += 2) {
            // Each pair of chars becomes one byte, high nibble first, so "4a" gives 4 << 4 | 10 =
            // 0x4a; input of odd length makes charAt(j + 1) throw StringIndexOutOfBoundsException.
            bos.write(hexDigits.indexOf(encoded.charAt(j)) << 4 | hexDigits.indexOf(encoded.charAt(j + 1)));
        }
        byte[] bytes = bos.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        for (int j = 0; j < length; j++) {
            // Key chars repeat via j % keyLength, and keyLength is at least 15, so the modulo
            // never divides by zero.
            bytes[j] ^= key.charAt(j % keyLength);
        }
        for (; i < bytes.length; i = "".length() + 1) {}
        return new String(bytes);
    }
}
