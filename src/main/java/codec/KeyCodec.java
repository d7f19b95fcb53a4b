/*
 * Holds one public, non-final static int named key, starting at 670.
 */
package codec;

public class KeyCodec {
    public static int key = 670;
}
