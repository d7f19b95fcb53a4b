package operators;

import streams.Stream;

public final class FilterOperator<T> extends SourceOperator<T, T> {

    /**
     * The source must be non-null, as SourceOperator enforces.
     */
    public FilterOperator(Stream<T> source) {
        super(source);
    }

}
