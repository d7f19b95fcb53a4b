/*
 * Holds one public, non-final static int that any code may read or overwrite.
 */
package xormask;

public class XorMaskHolder {
    public static int mask = 208;
}
