package r8;

import java.util.HashSet;
import java.util.Set;

/**
 * Pure forwarding: a goes to o0_2, b to f to p0_2, and g and h to the superclass q0_2. No argument
 * is checked here.
 */
public final class n0_2 extends q0_2 {
    public static Set a(Object o) {
        return o0_2.a(o);
    }

    public static Set b() {
        return p0_2.b();
    }

    public static HashSet c(Object... elements) {
        return p0_2.c(elements);
    }

    public static Set d(Object... elements) {
        return p0_2.d(elements);
    }

    public static Set f(Object... elements) {
        return p0_2.f(elements);
    }

    /**
     * The set is passed through as given; whether it changes in place is up to q0_2.
     */
    public static Set g(Set set, Object o) {
        return q0_2.g(set, o);
    }

    public static Set h(Set set, Object o) {
        return q0_2.h(set, o);
    }
}
