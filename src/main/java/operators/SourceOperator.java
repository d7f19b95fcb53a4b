/*
 * Base class for this package's operators, holding the upstream Observable and rejecting a null
 * one when built.
 */
package operators;

import io.reactivex.Observable;
import io.reactivex.internal.functions.ObjectHelper;

abstract class SourceOperator<T, R> extends Observable<R> {
    protected final Observable<T> source;

    SourceOperator(Observable<T> source) {
        this.source = ObjectHelper.requireNonNull(source, "source is null");
    }
}
