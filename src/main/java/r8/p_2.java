package r8;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Each method forwards its arguments in the same order to one of z_2, q_2, r_2, s_2, v_2 or w_2
 * and returns that result. No null, empty or range checks are made here, so edge cases follow the
 * target.
 */
public final class p_2 extends z_2 {
    public static Object B(List list) {
        return z_2.B(list);
    }

    public static Object C(List list) {
        return z_2.C(list);
    }

    /**
     * All ten arguments, including the trailing int and Object, reach z_2.F unchanged. The
     * Appendable is the one passed in, not a new one.
     */
    public static Appendable F(Iterable iterable, Appendable appendable, CharSequence sequence, CharSequence sequence1,
            CharSequence sequence2, int i, CharSequence sequence3, c9.l_2 function, int i1, Object o) {
        return z_2.F(iterable, appendable, sequence, sequence1, sequence2, i, sequence3, function, i1, o);
    }

    /**
     * Same argument order as F, minus the Appendable. The String comes from z_2.H.
     */
    public static String H(Iterable iterable, CharSequence sequence, CharSequence sequence1, CharSequence sequence2,
            int i, CharSequence sequence3, c9.l_2 function, int i1, Object o) {
        return z_2.H(iterable, sequence, sequence1, sequence2, i, sequence3, function, i1, o);
    }

    public static Object J(List list) {
        return z_2.J(list);
    }

    public static Comparable K(Iterable iterable) {
        return z_2.K(iterable);
    }

    public static List L(Iterable iterable, Object o) {
        return z_2.L(iterable, o);
    }

    public static List M(Iterable iterable, Iterable iterable1) {
        return z_2.M(iterable, iterable1);
    }

    public static List N(Collection collection, Iterable iterable) {
        return z_2.N(collection, iterable);
    }

    public static List O(Collection collection, Object o) {
        return z_2.O(collection, o);
    }

    public static List P(Collection collection, Object[] array) {
        return z_2.P(collection, array);
    }

    public static Object Q(Collection collection, f9.c_2 random) {
        return z_2.Q(collection, random);
    }

    public static Object R(Iterable iterable) {
        return z_2.R(iterable);
    }

    /**
     * The range is not checked against the list size here.
     */
    public static List T(List list, kotlin.ranges.h_2 range) {
        return z_2.T(list, range);
    }

    public static List U(Iterable iterable, Comparator comparator) {
        return z_2.U(iterable, comparator);
    }

    public static List V(Iterable iterable, int i) {
        return z_2.V(iterable, i);
    }

    public static List X(Iterable iterable) {
        return z_2.X(iterable);
    }

    public static List Z(Collection collection) {
        return z_2.Z(collection);
    }

    public static Set a0(Iterable iterable) {
        return z_2.a0(iterable);
    }

    /**
     * One of the few calls that goes outside z_2: this one goes to q_2.
     */
    public static List b(Object o) {
        return q_2.b(o);
    }

    public static Set b0(Iterable iterable) {
        return z_2.b0(iterable);
    }

    public static List c0(Iterable iterable, Iterable iterable1) {
        return z_2.c0(iterable, iterable1);
    }

    /**
     * The calls from d to m go to r_2.
     */
    public static ArrayList d(Object... elements) {
        return r_2.d(elements);
    }

    public static List f() {
        return r_2.f();
    }

    public static int g(List list) {
        return r_2.g(list);
    }

    public static List h(Object... elements) {
        return r_2.h(elements);
    }

    public static List i(Object... elements) {
        return r_2.i(elements);
    }

    public static List j(Object... elements) {
        return r_2.j(elements);
    }

    public static void l() {
        r_2.l();
    }

    public static void m() {
        r_2.m();
    }

    /**
     * The int is passed to s_2 as given.
     */
    public static int n(Iterable iterable, int i) {
        return s_2.n(iterable, i);
    }

    /**
     * Returns nothing; any effect on the list comes from v_2.o.
     */
    public static void o(List list, Comparator comparator) {
        v_2.o(list, comparator);
    }

    /**
     * The calls from p to s go to w_2. The boolean is whatever w_2 reports.
     */
    public static boolean p(Collection collection, Iterable iterable) {
        return w_2.p(collection, iterable);
    }

    public static boolean q(Collection collection, Object[] array) {
        return w_2.q(collection, array);
    }

    public static boolean s(Iterable iterable, c9.l_2 function) {
        return w_2.s(iterable, function);
    }

    public static i9.c_2 t(Iterable iterable) {
        return z_2.t(iterable);
    }

    public static boolean u(Iterable iterable, Object o) {
        return z_2.u(iterable, o);
    }

    public static List v(Iterable iterable, int i) {
        return z_2.v(iterable, i);
    }

    public static List y(Iterable iterable) {
        return z_2.y(iterable);
    }
}
