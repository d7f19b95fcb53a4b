/*
 * Holds one public static int, mutable, so its value is whatever was last assigned.
 */
package xorvalue;

public class XorValueHolder {
    public static int mask = 295;
}
