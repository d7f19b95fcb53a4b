package app.rx2;

import io.reactivex.internal.fuseable.QueueDisposable;

/**
 * An empty disposable.
 */
public enum EmptyDisposable implements QueueDisposable<Object> {
    INSTANCE,
    NEVER;

    @Override
    public int requestFusion(int mode) {
        // Grants only the ASYNC bit of the requested mode: ANY gives ASYNC, and SYNC gives NONE.
        return mode & ASYNC;
    }

    @Override
    public void dispose() {
        // no-op
    }

    @Override
    public boolean isDisposed() {
        return this == INSTANCE;
    }

    @Override
    public Object poll() {
        // always empty
        return null;
    }

    @Override
    public void clear() {
        // nothing to do
    }

    @Override
    public boolean isEmpty() {
        // always empty
        return true;
    }

    @Override
    public boolean offer(Object value) {
        // Nothing may be queued into this always-empty source.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
