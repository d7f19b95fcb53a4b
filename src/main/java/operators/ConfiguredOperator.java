/*
 * For each subscriber it turns the source into a Flowable that has no backpressure strategy of its
 * own. It then applies onBackpressureBuffer with the stored capacity, delayError, unbounded and
 * onOverflow, and converts the result back to an Observable.
 */
package operators;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Action;

/**
 * Wraps a source stream and stores buffer capacity, error-delay and unbounded flags, plus the action
 * to run on overflow.
 */
public final class ConfiguredOperator<T> extends SourceOperator<T, T> {

    final int capacity;

    final boolean delayError;

    final boolean unbounded;

    final Action onOverflow;

    public ConfiguredOperator(Observable<T> source, int capacity, boolean delayError, boolean unbounded, Action onOverflow) {
        super(source);
        this.capacity = capacity;
        this.delayError = delayError;
        this.unbounded = unbounded;
        this.onOverflow = onOverflow;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // The chain is built inside each subscribe, so every subscriber gets its own buffer.
        source.toFlowable(BackpressureStrategy.MISSING)
                .onBackpressureBuffer(capacity, delayError, unbounded, onOverflow).toObservable()
                .subscribe(observer);
    }

}
