/*
 * A generic callback that receives one error value of type T.
 */
package com.unity3d.scar.adapter.common;

/**
 * Gets the adapter's failures.
 */
public interface ErrorHandler<T> {

    void handleError(T error);
}
