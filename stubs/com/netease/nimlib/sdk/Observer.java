package com.netease.nimlib.sdk;

/**
 * Stands in for NetEase IM SDK's Observer (not served by any registry): an event callback.
 */
public interface Observer<T> {
    void onEvent(T t);
}
