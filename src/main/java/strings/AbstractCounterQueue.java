package strings;

import io.reactivex.internal.fuseable.QueueDisposable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The count lives in the inherited AtomicInteger, and offer is closed to callers and subclasses.
 */
public abstract class AbstractCounterQueue<T> extends AtomicInteger implements QueueDisposable<T> {

    /**
     * A fixed value keeps the serialized form of AtomicInteger subclasses compatible.
     */
    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(T value) {
        // This is always thrown, whatever the value.
        throw new UnsupportedOperationException("Should not be called");
    }
}
