package operators;

import streams.Stream;

/**
 * Wraps a source and adds no behaviour of its own.
 */
public final class PassOperator<T> extends SourceOperator<T, T> {

    public PassOperator(Stream<T> source) {
        super(source);
    }
}
