package operators;

import functions.ValueReceiver;
import streams.Stream;

/**
 * Operator that registers itself as its own observer. Received values are dropped.
 */
public final class ObserverOperator<T> extends SourceOperator<T, T> implements ValueReceiver<T> {

    final ValueReceiver<? super T> observer;

    public ObserverOperator(Stream<T> source) {
        super(source);
        this.observer = this;
    }

    @Override
    public void accept(T input) {

    }
}
