package r8;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Each method forwards its arguments in the same order to kotlin.collections.CollectionsKt and
 * returns that result. No null, empty or range checks are made here, so edge cases follow the
 * target.
 */
public final class p_2 {
    public static Object B(List list) {
        return CollectionsKt.first(list);
    }

    public static Object C(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * The trailing int is Kotlin's default-argument mask: each set bit puts joinTo's default in
     * place of that argument. The Appendable is the one passed in, not a new one.
     */
    public static Appendable F(Iterable iterable, Appendable appendable, CharSequence sequence, CharSequence sequence1,
            CharSequence sequence2, int i, CharSequence sequence3, kotlin.jvm.functions.Function1 function, int i1, Object o) {
        return CollectionsKt.joinTo(iterable, appendable, (i1 & 2) != 0 ? ", " : sequence,
                (i1 & 4) != 0 ? "" : sequence1, (i1 & 8) != 0 ? "" : sequence2, (i1 & 16) != 0 ? -1 : i,
                (i1 & 32) != 0 ? "..." : sequence3, (i1 & 64) != 0 ? null : function);
    }

    /**
     * Same argument order and mask as F, minus the Appendable. The String comes from joinToString.
     */
    public static String H(Iterable iterable, CharSequence sequence, CharSequence sequence1, CharSequence sequence2,
            int i, CharSequence sequence3, kotlin.jvm.functions.Function1 function, int i1, Object o) {
        return CollectionsKt.joinToString(iterable, (i1 & 1) != 0 ? ", " : sequence,
                (i1 & 2) != 0 ? "" : sequence1, (i1 & 4) != 0 ? "" : sequence2, (i1 & 8) != 0 ? -1 : i,
                (i1 & 16) != 0 ? "..." : sequence3, (i1 & 32) != 0 ? null : function);
    }

    public static Object J(List list) {
        return CollectionsKt.last(list);
    }

    public static Comparable K(Iterable iterable) {
        return CollectionsKt.maxOrNull((Iterable<Comparable>) iterable);
    }

    public static List L(Iterable iterable, Object o) {
        return CollectionsKt.minus(iterable, o);
    }

    public static List M(Iterable iterable, Iterable iterable1) {
        return CollectionsKt.plus(iterable, iterable1);
    }

    public static List N(Collection collection, Iterable iterable) {
        return CollectionsKt.plus(collection, iterable);
    }

    public static List O(Collection collection, Object o) {
        return CollectionsKt.plus(collection, o);
    }

    public static List P(Collection collection, Object[] array) {
        return CollectionsKt.plus(collection, array);
    }

    public static Object Q(Collection collection, kotlin.random.Random random) {
        return CollectionsKt.random(collection, random);
    }

    public static Object R(Iterable iterable) {
        return CollectionsKt.single(iterable);
    }

    /**
     * The range is not checked against the list size here.
     */
    public static List T(List list, kotlin.ranges.IntRange range) {
        return CollectionsKt.slice(list, range);
    }

    public static List U(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List V(Iterable iterable, int i) {
        return CollectionsKt.take(iterable, i);
    }

    public static List X(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List Z(Collection collection) {
        return CollectionsKt.toMutableList(collection);
    }

    public static Set a0(Iterable iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    /**
     * listOf of one element.
     */
    public static List b(Object o) {
        return CollectionsKt.listOf(o);
    }

    public static Set b0(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static List c0(Iterable iterable, Iterable iterable1) {
        return CollectionsKt.zip(iterable, iterable1);
    }

    /**
     * The calls from d to m are the list builders.
     */
    public static ArrayList d(Object... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static List f() {
        return CollectionsKt.emptyList();
    }

    public static int g(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static List h(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List i(Object... elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    public static List j(Object... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static void l() {
        CollectionsKt.throwCountOverflow();
    }

    public static void m() {
        CollectionsKt.throwIndexOverflow();
    }

    /**
     * The int is passed on as given.
     */
    public static int n(Iterable iterable, int i) {
        return CollectionsKt.collectionSizeOrDefault(iterable, i);
    }

    /**
     * Returns nothing; the list is sorted in place.
     */
    public static void o(List list, Comparator comparator) {
        CollectionsKt.sortWith(list, comparator);
    }

    /**
     * The boolean is whatever CollectionsKt reports.
     */
    public static boolean p(Collection collection, Iterable iterable) {
        return CollectionsKt.addAll(collection, iterable);
    }

    public static boolean q(Collection collection, Object[] array) {
        return CollectionsKt.addAll(collection, array);
    }

    public static boolean s(Iterable iterable, kotlin.jvm.functions.Function1 function) {
        return CollectionsKt.removeAll(iterable, function);
    }

    public static kotlin.sequences.Sequence t(Iterable iterable) {
        return CollectionsKt.asSequence(iterable);
    }

    public static boolean u(Iterable iterable, Object o) {
        return CollectionsKt.contains(iterable, o);
    }

    public static List v(Iterable iterable, int i) {
        return CollectionsKt.drop(iterable, i);
    }

    public static List y(Iterable iterable) {
        return CollectionsKt.filterNotNull(iterable);
    }
}
