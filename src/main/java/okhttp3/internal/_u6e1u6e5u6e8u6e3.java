/*
 * Holds one public mutable static int, which starts at 110.
 */
package okhttp3.internal;

public class _u6e1u6e5u6e8u6e3 {
    public static int _ۧۦۦ۟ = 110;
}
