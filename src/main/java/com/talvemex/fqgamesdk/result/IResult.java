/*
 * Same shape as ICallBack: a typed result or a failure message.
 */
package com.talvemex.fqgamesdk.result;

public interface IResult<T> {
    void onSuccess(T result);

    void onFail(String message);
}
