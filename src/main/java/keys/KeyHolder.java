/*
 * Holds one public mutable static int, which starts at 217.
 */
package keys;

public class KeyHolder {
    public static int key = 217;
}
