/*
 * Holds a mutable int seed and turns any object into its toString, throwing NullPointerException
 * on null.
 */
package flags;

public class SdkFlags {
    public static int seed = 745;

    public static String toStr(Object cs) {
        return cs.toString();
    }
}
