/*
 * Converts the source to a Flowable and applies onBackpressureDrop, with the object itself as the
 * drop callback. Because accept has an empty body, dropped items are discarded without notice.
 */
package operators;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

public final class ObserverOperator<T> extends SourceOperator<T, T> implements Consumer<T> {

    final Consumer<? super T> onDrop;

    public ObserverOperator(Observable<T> source) {
        super(source);
        this.onDrop = this;
    }

    @Override
    public void accept(T input) {

    }

    @Override
    protected void subscribeActual(Observer<? super T> downstream) {
        source.toFlowable(BackpressureStrategy.MISSING).onBackpressureDrop(onDrop).toObservable()
                .subscribe(downstream);
    }
}
