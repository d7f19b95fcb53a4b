/*
 * On each subscribe it gives the stored ObservableOnSubscribe to Observable.create and subscribes
 * the observer to that new Observable.
 */
package operators;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

public final class EmitterObservable<T> extends Observable<T> {

    private final ObservableOnSubscribe<T> emitter;

    public EmitterObservable(ObservableOnSubscribe<T> emitter) {
        this.emitter = emitter;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.create(emitter).subscribe(observer);
    }
}
