package com.netease.nim.uikit.api.model;

/**
 * The result of a provider request: success, the result, and the SDK's code.
 */
public interface SimpleCallback<T> {
    /**
     * TeamProvider passes 200 with success and 803 when the team is missing.
     */
    void onResult(boolean success, T result, int code);
}
