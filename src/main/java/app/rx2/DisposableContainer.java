package app.rx2;

import io.reactivex.disposables.Disposable;

/**
 * Interface for allowing disposables to be added to a container and be removed from it.
 */
public interface DisposableContainer {

    /**
     * Add a disposable to this container or dispose it if the
     * container has been disposed.
     * @param disposable the disposable to add, not null
     * @return true if successful, false if this container has been disposed
     */
    boolean add(Disposable disposable);

    /**
     * Removes and disposes the given disposable if it is part of this
     * container.
     * @param disposable the disposable to remove and dispose, not null
     * @return true if the operation was successful
     */
    boolean remove(Disposable disposable);

    /**
     * Removes (but does not dispose) the given disposable if it is part of this
     * container.
     * @param disposable the disposable to remove, not null
     * @return true if the operation was successful
     */
    boolean delete(Disposable disposable);
}
