/*
 * Holds one public static int that is not final, so any code may reassign it.
 */
package xorkey;

public class XorKeyHolder {
    public static int mask = -654;
}
