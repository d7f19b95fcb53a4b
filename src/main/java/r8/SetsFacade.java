/*
 * Static Java entry points for Kotlin set factories and set arithmetic.
 */
package r8;

import java.util.HashSet;
import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Pure forwarding to kotlin.collections.SetsKt. No argument is checked here.
 */
public final class SetsFacade {
    public static Set setOf(Object o) {
        return SetsKt.setOf(o);
    }

    public static Set emptySet() {
        return SetsKt.emptySet();
    }

    public static HashSet hashSetOf(Object... elements) {
        return SetsKt.hashSetOf(elements);
    }

    public static Set mutableSetOf(Object... elements) {
        return SetsKt.mutableSetOf(elements);
    }

    public static Set setOf(Object... elements) {
        // Duplicates collapse and first-seen order is kept, so setOf(b, a, b) iterates b, then a.
        return SetsKt.setOf(elements);
    }

    /**
     * The set is passed through as given; SetsKt returns a new set.
     */
    public static Set minus(Set set, Object o) {
        return SetsKt.minus(set, o);
    }

    public static Set plus(Set set, Object o) {
        // Returns a new set; adding an element that is already present gives an equal set.
        return SetsKt.plus(set, o);
    }
}
