/*
 * Holds one public mutable static int, which starts at 835.
 */
package masks;

public class MaskHolder {
    public static int mask = 835;
}
