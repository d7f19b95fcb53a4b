/*
 * Holds one public, non-final static int that any code may read or reassign.
 */
package z7;

public class KeyConstants {
    public static int keyMask = -355;
}
