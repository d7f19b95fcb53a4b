package app.rx2;

import checks.ObjectHelper;
import disposable.Disposable;
import util.hash.ExceptionHelper;
import exceptions.ErrorHandler;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A Disposable container that can hold onto multiple other Disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created lazily on the first add and set to null on disposal. Guarded by this.
     */
    List<Disposable> disposables;

    volatile boolean disposed;

    public CompositeDisposable() {
        super();
    }

    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "d is null");
        // The volatile read skips the lock after disposal. The check repeats inside the lock
        // because dispose can run in between.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> ds = disposables;
                    if (ds == null) {
                        ds = new LinkedList<Disposable>();
                        disposables = ds;
                    }
                    ds.add(disposable);
                    return true;
                }
            }
        }

        // If added after disposal, the given disposable is disposed at once rather than left
        // undisposed.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        // Only a disposable actually held here is disposed. One occurrence is removed, so one
        // added twice stays held once.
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
            if (ds == null || !ds.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> ds;
        synchronized (this) {
            if (disposed) {
                return;
            }

            disposed = true;
            // The list is detached under the lock and disposed outside it, so dispose code never
            // runs while holding this monitor.
            ds = disposables;
            disposables = null;
        }

        disposeAll(ds);
    }

    void disposeAll(List<Disposable> ds) {
        if (ds == null) {
            return;
        }
        List<Throwable> errors = null;

        // Every entry is disposed even if earlier ones throw, and each error also goes to
        // ErrorHandler.
        for (Disposable d : ds) {
            try {
                d.dispose();
            } catch (Throwable ex) {
                ErrorHandler.handle(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }

        if (errors != null) {
            // A single failure is rethrown through ExceptionHelper.wrap, while several become one
            // CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrap(errors.get(0));
            }
            throw new exceptions.CompositeException(errors);
        }
    }
}
