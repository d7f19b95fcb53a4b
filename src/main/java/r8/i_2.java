package r8;

import java.util.HashSet;
import java.util.List;

/**
 * Each method forwards unchanged, the first five to l_2 and the rest to the superclass m_2. Nulls,
 * empty arrays and index ranges are handled only by the target.
 */
public final class i_2 extends m_2 {
    public static List b(Object[] array) {
        return l_2.b(array);
    }

    /**
     * The four ints and the trailing Object are passed in the same order, with no range check
     * here.
     */
    public static Object[] d(Object[] array, Object[] array1, int i, int i1, int i2, int i3, Object o) {
        return l_2.d(array, array1, i, i1, i2, i3, o);
    }

    public static void e(int[] array, int i, int i1, int i2) {
        l_2.e(array, i, i1, i2);
    }

    public static void g(Object[] array, Object o, int i, int i1, int i2, Object o1) {
        l_2.g(array, o, i, i1, i2, o1);
    }

    public static void h(Object[] array) {
        l_2.h(array);
    }

    /**
     * Calls the superclass directly, so this is the same as the inherited static.
     */
    public static boolean j(char[] chars, char c) {
        return m_2.j(chars, c);
    }

    public static boolean k(Object[] array, Object o) {
        return m_2.k(array, o);
    }

    public static List l(Object[] array) {
        return m_2.l(array);
    }

    public static Object n(Object[] array) {
        return m_2.n(array);
    }

    public static int o(int[] array) {
        return m_2.o(array);
    }

    public static Object q(Object[] array, int i) {
        return m_2.q(array, i);
    }

    public static char t(char[] chars) {
        return m_2.t(chars);
    }

    public static Object u(Object[] array) {
        return m_2.u(array);
    }

    public static HashSet w(Object[] array) {
        return m_2.w(array);
    }

    public static List x(Object[] array) {
        return m_2.x(array);
    }
}
