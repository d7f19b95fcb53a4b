/*
 * Static Java entry points for Kotlin array extensions, some taking Kotlin's default-argument
 * mask.
 */
package r8;

import java.util.HashSet;
import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Each method forwards unchanged to kotlin.collections.ArraysKt. Nulls, empty arrays and index
 * ranges are handled only by the target.
 */
public final class ArraysFacade {
    public static List asList(Object[] array) {
        return ArraysKt.asList(array);
    }

    /**
     * The last int is Kotlin's default-argument mask: each set bit puts copyInto's default in place
     * of that index. No range check here.
     */
    public static Object[] copyInto(Object[] array, Object[] array1, int i, int i1, int i2, int i3, Object o) {
        // Bit 1 is never read. Example: i3 = 6 sets bits 2 and 4, so copying starts at destination
        // offset 0 from source index 0 up to i2; i3 = 8 copies through array.length.
        return ArraysKt.copyInto(array, array1, (i3 & 2) != 0 ? 0 : i, (i3 & 4) != 0 ? 0 : i1,
                (i3 & 8) != 0 ? array.length : i2);
    }

    public static void fill(int[] array, int i, int i1, int i2) {
        // The arguments are element, fromIndex and toIndex, with no mask.
        ArraysKt.fill(array, i, i1, i2);
    }

    public static void fill(Object[] array, Object o, int i, int i1, int i2, Object o1) {
        // Mask bit 2 makes fromIndex 0 and bit 4 makes toIndex array.length, so i2 = 6 fills the
        // whole array with o.
        ArraysKt.fill(array, o, (i2 & 2) != 0 ? 0 : i, (i2 & 4) != 0 ? array.length : i1);
    }

    public static void sort(Object[] array) {
        ArraysKt.sort(array);
    }

    public static boolean contains(char[] chars, char c) {
        return ArraysKt.contains(chars, c);
    }

    public static boolean contains(Object[] array, Object o) {
        return ArraysKt.contains(array, o);
    }

    public static List filterNotNull(Object[] array) {
        return ArraysKt.filterNotNull(array);
    }

    public static Object first(Object[] array) {
        // Kotlin's first and single throw on an empty array, and single also throws when there is
        // more than one element.
        return ArraysKt.first(array);
    }

    public static int getLastIndex(int[] array) {
        return ArraysKt.getLastIndex(array);
    }

    public static Object getOrNull(Object[] array, int i) {
        return ArraysKt.getOrNull(array, i);
    }

    public static char single(char[] chars) {
        return ArraysKt.single(chars);
    }

    public static Object single(Object[] array) {
        return ArraysKt.single(array);
    }

    public static HashSet toHashSet(Object[] array) {
        return ArraysKt.toHashSet(array);
    }

    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }
}
