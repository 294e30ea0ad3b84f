package net;

import network.ApiCallback;

/**
 * An ApiCallback whose callers take the data in onSafeNext and may leave onError out.
 */
public abstract class ResultCallback<T> extends ApiCallback<T> {

    public void onSafeNext(T data) {
    }

    @Override
    public void onSuccess(T data) {
        onSafeNext(data);
    }

    /**
     * Left empty, so failures are dropped unless a caller overrides this.
     */
    @Override
    public void onError(String message) {
    }
}
