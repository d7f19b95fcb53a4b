/*
 * Holds Disposables so they can all be disposed at once; after that, any new add disposes its
 * argument straight away. The volatile disposed flag is checked once without the lock as a fast
 * path, then again inside it, so racing add, delete and dispose calls agree. dispose detaches the
 * list under the lock and disposes the entries outside it, collecting any errors.
 */
package app.rx2;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A Disposable container that can hold onto multiple other Disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    List<Disposable> disposables;

    volatile boolean disposed;

    public CompositeDisposable() {
        super();
    }

    @Override
    public boolean add(Disposable disposable) {
        // Null is rejected before any state is checked, even on a disposed container.
        ObjectHelper.requireNonNull(disposable, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> ds = disposables;
                    // The list is created on the first add, so a container that is never used
                    // allocates none.
                    if (ds == null) {
                        ds = new LinkedList<Disposable>();
                        disposables = ds;
                    }
                    ds.add(disposable);
                    return true;
                }
            }
        }

        // Reached when the container was already disposed, or became disposed while waiting for
        // the lock. The item is not kept, so it is disposed here and false is returned.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        // Disposes only when delete really removed the item, so an item this container does not
        // hold is left alone.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> ds = disposables;
            // Removes the first equal entry. False if it was never added or no list exists yet.
            if (ds == null || !ds.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void dispose() {
        // Repeated calls return early, so each entry is disposed at most once.
        if (disposed) {
            return;
        }
        List<Disposable> ds;
        synchronized (this) {
            if (disposed) {
                return;
            }

            // Setting the flag and detaching the list in one locked step means a later add sees
            // disposed, and no entry added before is missed.
            disposed = true;
            ds = disposables;
            disposables = null;
        }

        disposeAll(ds);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    void disposeAll(List<Disposable> ds) {
        if (ds == null) {
            return;
        }
        // The error list is created only when the first failure happens.
        List<Throwable> errors = null;

        // Every entry is disposed even if earlier ones throw, and each error also goes to
        // Exceptions.throwIfFatal.
        for (Disposable d : ds) {
            try {
                d.dispose();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }

        if (errors != null) {
            // A single failure is rethrown through ExceptionHelper.wrapOrThrow, while several become one
            // CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
