/*
 * Null-tolerant emptiness check and lenient integer parsing.
 */
package com.talvemex.fqgamesdk.utils;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * 0 when the text is not a whole number.
     */
    public static int toInt(String s) {
        try {
            // Spaces around the number are trimmed, so " 42 " gives 42. "4.2", "3000000000" and
            // null all end in the catch and give 0.
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
