/*
 * Generic callback carrying either a typed result or a failure message.
 */
package com.talvemex.fqgamesdk.result;

public interface ICallBack<T> {
    void onSuccess(T result);

    void onFail(String message);
}
