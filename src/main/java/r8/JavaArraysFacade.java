/*
 * A package-private bridge that hands a Java array to Arrays.asList, typed by the array's element
 * type.
 */
package r8;

import java.util.Arrays;
import java.util.List;

class JavaArraysFacade {
    /**
     * The list is fixed-size and backed by the array. Writes show up in the array, add and remove
     * throw UnsupportedOperationException, and a null array throws NullPointerException.
     */
    static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
