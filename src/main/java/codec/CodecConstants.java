/*
 * Holds one public, non-final static int that starts at -294.
 */
package codec;

public class CodecConstants {
    public static int maskSeed = -294;
}
