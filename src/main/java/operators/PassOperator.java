/*
 * Subscribes each observer directly to the wrapped source and adds no step of its own.
 */
package operators;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class PassOperator<T> extends SourceOperator<T, T> {

    public PassOperator(Observable<T> source) {
        super(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
