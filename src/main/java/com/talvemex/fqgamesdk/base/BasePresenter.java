/*
 * Presenter contract whose only method, start, does nothing unless it is overridden.
 */
package com.talvemex.fqgamesdk.base;

public interface BasePresenter {
    default void start() {
    }
}
