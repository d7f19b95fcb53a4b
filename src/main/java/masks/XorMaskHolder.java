/*
 * Holds one public mutable static int, which starts at -532.
 */
package masks;

public class XorMaskHolder {
    public static int mask = -532;
}
