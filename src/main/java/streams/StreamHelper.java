package streams;

import lambdas.UnaryFunction;

import java.util.Iterator;
import java.util.List;

/**
 * Static shortcuts that forward to SequenceOperations and SequenceBuilders, using raw types.
 */
public final class StreamHelper extends SequenceOperations {

    /**
     * Collects every element of source into a list.
     */
    public static List toList(LazySequence source) {
        return SequenceOperations.toList(source);
    }

    public static LazySequence fromIterator(Iterator iterator) {
        return SequenceBuilders.fromIterator(iterator);
    }

    public static LazySequence wrap(LazySequence iterator) {
        return SequenceBuilders.wrap(iterator);
    }

    public static Iterable asIterable(LazySequence iterator) {
        return SequenceOperations.asIterable(iterator);
    }

    /**
     * Keeps the elements for which functor accepts. The work is done by SequenceOperations.filter.
     */
    public static LazySequence filter(LazySequence source, UnaryFunction functor) {
        return SequenceOperations.filter(source, functor);
    }

    /**
     * Applies functor to each element through SequenceOperations.map.
     */
    public static LazySequence map(LazySequence source, UnaryFunction functor) {
        return SequenceOperations.map(source, functor);
    }
}
