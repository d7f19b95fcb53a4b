package streams;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import java.util.Iterator;
import java.util.List;

/**
 * Static shortcuts that forward to kotlin.sequences.SequencesKt, using raw types.
 */
public final class StreamHelper {

    /**
     * Collects every element of source into a list.
     */
    public static List toList(Sequence source) {
        return SequencesKt.toList(source);
    }

    public static Sequence fromIterator(Iterator iterator) {
        return SequencesKt.asSequence(iterator);
    }

    public static Sequence wrap(Sequence iterator) {
        return SequencesKt.constrainOnce(iterator);
    }

    public static Iterable asIterable(Sequence iterator) {
        return SequencesKt.asIterable(iterator);
    }

    /**
     * Keeps the elements for which functor accepts. The work is done by SequencesKt.filter.
     */
    public static Sequence filter(Sequence source, Function1 functor) {
        return SequencesKt.filter(source, functor);
    }

    /**
     * Applies functor to each element through SequencesKt.map.
     */
    public static Sequence map(Sequence source, Function1 functor) {
        return SequencesKt.map(source, functor);
    }
}
