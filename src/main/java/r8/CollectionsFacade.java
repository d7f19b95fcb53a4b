/*
 * Static Java entry points to Kotlin collection extensions, covering element access, list
 * arithmetic, joining, sorting, builders and overflow throwers. joinTo and joinToString take
 * Kotlin's default-argument mask and put Kotlin's own defaults in place before forwarding.
 */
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
public final class CollectionsFacade {
    public static Object first(List list) {
        // Throws NoSuchElementException on an empty list, while firstOrNull returns null instead.
        return CollectionsKt.first(list);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * The trailing int is Kotlin's default-argument mask: each set bit puts joinTo's default in
     * place of that argument. The Appendable is the one passed in, not a new one.
     */
    public static Appendable joinTo(Iterable iterable, Appendable appendable, CharSequence sequence, CharSequence sequence1,
            CharSequence sequence2, int i, CharSequence sequence3, kotlin.jvm.functions.Function1 function, int i1, Object o) {
        // Bit 1 is not read here. The defaults are ", ", "", "", -1 (no limit) and "..." with no
        // transform; for example, i1 = 2 keeps every argument except the separator, which becomes
        // ", ".
        return CollectionsKt.joinTo(iterable, appendable, (i1 & 2) != 0 ? ", " : sequence,
                (i1 & 4) != 0 ? "" : sequence1, (i1 & 8) != 0 ? "" : sequence2, (i1 & 16) != 0 ? -1 : i,
                (i1 & 32) != 0 ? "..." : sequence3, (i1 & 64) != 0 ? null : function);
    }

    /**
     * Same argument order and mask as joinTo, minus the Appendable. The String comes from joinToString.
     */
    public static String joinToString(Iterable iterable, CharSequence sequence, CharSequence sequence1, CharSequence sequence2,
            int i, CharSequence sequence3, kotlin.jvm.functions.Function1 function, int i1, Object o) {
        // Here the bits start one lower than in joinTo: bit 1 is the separator and bit 32 the
        // transform. Example: i1 = 9 (bits 1 and 8) gives separator ", " and limit -1, while
        // prefix, postfix and truncated come from the arguments.
        return CollectionsKt.joinToString(iterable, (i1 & 1) != 0 ? ", " : sequence,
                (i1 & 2) != 0 ? "" : sequence1, (i1 & 4) != 0 ? "" : sequence2, (i1 & 8) != 0 ? -1 : i,
                (i1 & 16) != 0 ? "..." : sequence3, (i1 & 32) != 0 ? null : function);
    }

    public static Object last(List list) {
        // Throws NoSuchElementException on an empty list.
        return CollectionsKt.last(list);
    }

    public static Comparable maxOrNull(Iterable iterable) {
        // Null for an empty iterable; the elements must be comparable with each other, or
        // compareTo throws at run time.
        return CollectionsKt.maxOrNull((Iterable<Comparable>) iterable);
    }

    public static List minus(Iterable iterable, Object o) {
        // Removes only the first occurrence: [a, b, a] minus a gives [b, a].
        return CollectionsKt.minus(iterable, o);
    }

    public static List plus(Iterable iterable, Iterable iterable1) {
        // Each plus returns a new list and leaves its inputs unchanged.
        return CollectionsKt.plus(iterable, iterable1);
    }

    public static List plus(Collection collection, Iterable iterable) {
        return CollectionsKt.plus(collection, iterable);
    }

    public static List plus(Collection collection, Object o) {
        return CollectionsKt.plus(collection, o);
    }

    public static List plus(Collection collection, Object[] array) {
        return CollectionsKt.plus(collection, array);
    }

    public static Object random(Collection collection, kotlin.random.Random random) {
        // Throws NoSuchElementException when the collection is empty.
        return CollectionsKt.random(collection, random);
    }

    public static Object single(Iterable iterable) {
        // Throws unless the iterable holds exactly one element.
        return CollectionsKt.single(iterable);
    }

    /**
     * The range is not checked against the list size here.
     */
    public static List slice(List list, kotlin.ranges.IntRange range) {
        return CollectionsKt.slice(list, range);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List take(Iterable iterable, int i) {
        // Kotlin rejects a negative count with IllegalArgumentException; a count of 0 gives an
        // empty list.
        return CollectionsKt.take(iterable, i);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List toMutableList(Collection collection) {
        return CollectionsKt.toMutableList(collection);
    }

    public static Set toMutableSet(Iterable iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    /**
     * listOf of one element.
     */
    public static List listOf(Object o) {
        return CollectionsKt.listOf(o);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static List zip(Iterable iterable, Iterable iterable1) {
        return CollectionsKt.zip(iterable, iterable1);
    }

    /**
     * The calls from arrayListOf to mutableListOf are the list builders.
     */
    public static ArrayList arrayListOf(Object... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static List emptyList() {
        return CollectionsKt.emptyList();
    }

    public static int getLastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List listOfNotNull(Object... elements) {
        // Null elements are dropped: listOfNotNull(a, null, b) gives [a, b].
        return CollectionsKt.listOfNotNull(elements);
    }

    public static List mutableListOf(Object... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static void throwCountOverflow() {
        // Both always throw ArithmeticException, for a count or an index that passes
        // Int.MAX_VALUE.
        CollectionsKt.throwCountOverflow();
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /**
     * The int is passed on as given.
     */
    public static int collectionSizeOrDefault(Iterable iterable, int i) {
        // Kotlin returns the size for a Collection and i for any other Iterable, so a plain
        // Iterable with i = 10 gives 10.
        return CollectionsKt.collectionSizeOrDefault(iterable, i);
    }

    /**
     * Returns nothing; the list is sorted in place.
     */
    public static void sortWith(List list, Comparator comparator) {
        CollectionsKt.sortWith(list, comparator);
    }

    /**
     * The boolean is whatever CollectionsKt reports.
     */
    public static boolean addAll(Collection collection, Iterable iterable) {
        return CollectionsKt.addAll(collection, iterable);
    }

    public static boolean addAll(Collection collection, Object[] array) {
        return CollectionsKt.addAll(collection, array);
    }

    public static boolean removeAll(Iterable iterable, kotlin.jvm.functions.Function1 function) {
        // Removes in place the elements for which the predicate returns true, and reports whether
        // any were removed.
        return CollectionsKt.removeAll(iterable, function);
    }

    public static kotlin.sequences.Sequence asSequence(Iterable iterable) {
        return CollectionsKt.asSequence(iterable);
    }

    public static boolean contains(Iterable iterable, Object o) {
        return CollectionsKt.contains(iterable, o);
    }

    public static List drop(Iterable iterable, int i) {
        // A negative count throws IllegalArgumentException; dropping more than the size gives an
        // empty list.
        return CollectionsKt.drop(iterable, i);
    }

    public static List filterNotNull(Iterable iterable) {
        return CollectionsKt.filterNotNull(iterable);
    }
}
