/*
 * Returns the argument's toString; a null argument throws NullPointerException.
 */
package builders;

public class StringBuilderUtil {
    public static String toText(Object sb) {
        return sb.toString();
    }
}
