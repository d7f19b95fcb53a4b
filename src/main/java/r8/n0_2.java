package r8;

import java.util.HashSet;
import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Pure forwarding to kotlin.collections.SetsKt. No argument is checked here.
 */
public final class n0_2 {
    public static Set a(Object o) {
        return SetsKt.setOf(o);
    }

    public static Set b() {
        return SetsKt.emptySet();
    }

    public static HashSet c(Object... elements) {
        return SetsKt.hashSetOf(elements);
    }

    public static Set d(Object... elements) {
        return SetsKt.mutableSetOf(elements);
    }

    public static Set f(Object... elements) {
        return SetsKt.setOf(elements);
    }

    /**
     * The set is passed through as given; SetsKt returns a new set.
     */
    public static Set g(Set set, Object o) {
        return SetsKt.minus(set, o);
    }

    public static Set h(Set set, Object o) {
        return SetsKt.plus(set, o);
    }
}
