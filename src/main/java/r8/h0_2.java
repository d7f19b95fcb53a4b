package r8;

import java.util.HashMap;
import java.util.Map;

/**
 * Every method forwards its arguments unchanged to j0_2 or k0_2 and returns that result. No checks
 * are added here, so null and empty input behave as the target does.
 */
public final class h0_2 extends m0_2 {
    public static Map a(Map map) {
        return j0_2.a(map);
    }

    public static Map b() {
        return j0_2.b();
    }

    public static Map c(int i) {
        return j0_2.c(i);
    }

    public static int d(int i) {
        return j0_2.d(i);
    }

    public static Map e(q8.p_2 pair) {
        return j0_2.e(pair);
    }

    /**
     * From here on the calls go to k0_2; the ones above go to j0_2.
     */
    public static Map g() {
        return k0_2.g();
    }

    public static HashMap h(q8.p_2... pairs) {
        return k0_2.h(pairs);
    }

    public static Map i(q8.p_2... pairs) {
        return k0_2.i(pairs);
    }

    public static Map j(Map map, Object o) {
        return k0_2.j(map, o);
    }

    public static Map k(q8.p_2... pairs) {
        return k0_2.k(pairs);
    }

    public static Map m(Map map, Map map1) {
        return k0_2.m(map, map1);
    }

    public static Map n(Map map, q8.p_2 pair) {
        return k0_2.n(map, pair);
    }

    public static Map q(Iterable iterable) {
        return k0_2.q(iterable);
    }

    public static Map s(Map map) {
        return k0_2.s(map);
    }

    public static Map u(Map map) {
        return k0_2.u(map);
    }
}
