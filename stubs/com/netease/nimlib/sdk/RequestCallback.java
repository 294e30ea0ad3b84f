package com.netease.nimlib.sdk;

/**
 * Stands in for NetEase IM SDK's RequestCallback (not served by any registry): the result of a
 * request, a success or the SDK's error code.
 */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
