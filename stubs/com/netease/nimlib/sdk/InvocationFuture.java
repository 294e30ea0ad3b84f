package com.netease.nimlib.sdk;

/**
 * Stands in for NetEase IM SDK's InvocationFuture (not served by any registry): the in-process
 * request is already done, so the callback is answered as soon as it is set.
 */
public class InvocationFuture<T> {
    private final int code;
    private final T result;

    public InvocationFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    public void setCallback(RequestCallback<T> callback) {
        if (code == 200) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(code);
        }
    }
}
