/*
 * View contract whose attachPresenter only delegates to setPresenter, which does nothing unless it
 * is overridden.
 */
package com.talvemex.fqgamesdk.base;

/**
 * A presenter's constructor hands itself to its view through attachPresenter or setPresenter.
 */
public interface BaseView<T> {
    default void setPresenter(T presenter) {
    }

    default void attachPresenter(T presenter) {
        setPresenter(presenter);
    }
}
