/*
 * Forwards each subscriber straight to the wrapped source, so every item passes through unchanged.
 */
package operators;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class FilterOperator<T> extends SourceOperator<T, T> {

    public FilterOperator(Observable<T> source) {
        super(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

}
