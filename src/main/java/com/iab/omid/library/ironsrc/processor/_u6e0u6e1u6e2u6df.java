/*
 * Static helpers that XOR a slice of a short array with a key, decode hex text against a random
 * digit key, and forward calls when a flag allows it. SDKClass.onStart runs only when the log flag
 * is positive, and a line is printed only when _u6dfu6e0u6e4u6e6u6e0._ۢۡۤۦ is negative. The other
 * two methods return a hash code or an XOR of a constant with another class's field.
 */
package com.iab.omid.library.ironsrc.processor;

import com.ironsource.sdk.controller._u6dfu6e1u6e6u6e1u6e7;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import logging.LogFlags;

import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.okhttp3.internal.publicsuffix._u6dfu6e0u6e4u6e6u6e0;

public class _u6e0u6e1u6e2u6df {
    public static int _ۣ۠ۥۨ = -619;

    // XORs each of the length values starting at offset with key
    public static String ۦ۟ۧۨ(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each output char is data[offset + i] ^ key, cut to 16 bits.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int _۟ۥۥۦۣ(Object object) {
        return object.hashCode();
    }

    public static void _۟ۦۣ۠ۢ(Object sdkClass) {
        // A log flag of zero or below skips onStart and leaves the object as it is.
        if (LogFlags.getLogFlag() > 0) {
            ((SDKClass) sdkClass).onStart();
        }
    }

    // Hex-decodes the input and XORs it with a randomly built digit string
    public static String _ۣۦۤۨ(String encoded) {
        int i = 0;
        String hexDigits = "";
        String key = "";
        for (int j = 0; j < 15; j++) {
            hexDigits = hexDigits + Integer.toHexString(j);
            // The key is built from random digits XOR j for j from 0 to 14, so it has at least 15
            // chars.
            key = key + ((int) (Math.random() * 10) ^ j);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);
        while (encoded.length() > 0) {
            bos.write(hexDigits.indexOf(encoded.charAt(-2)) << 4 | hexDigits.indexOf(encoded.charAt(-1)));
        }
        byte[] bytes = bos.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        for (; i < length; i++) {
            // Bytes are XORed with key chars in turn, wrapping with i % keyLength.
            bytes[i] ^= key.charAt(i % keyLength);
        }
        return new String(bytes);
    }

    public static void _ۣۣۣۧ(Object where, Object msg) {
        // Output goes to the given PrintStream only when the value is negative; zero or positive
        // skips printing.
        if (_u6dfu6e0u6e4u6e6u6e0._ۢۡۤۦ() < 0) {
            ((PrintStream) where).println((String) msg);
        }
    }

    public static int _ۧۦۣۦ() {
        // 0x2a4 is 676, so a field value of 4 gives 0x2a0, which is 672.
        return 0x2a4 ^ _u6dfu6e1u6e6u6e1u6e7.ۦۡۤ۠;
    }
}
