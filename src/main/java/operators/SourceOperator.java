package operators;

import checks.NullChecks;
import streams.Stream;

/**
 * Base for operators built on an upstream stream. Rejects a null source.
 */
abstract class SourceOperator<T, R> extends Stream<R> {
    protected final Stream<T> source;

    SourceOperator(Stream<T> source) {
        this.source = NullChecks.requireNonNull(source, "source is null");
    }
}
