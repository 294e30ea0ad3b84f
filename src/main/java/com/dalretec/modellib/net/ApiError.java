package com.dalretec.modellib.net;

/**
 * An answer that the app server refused (or an HTTP error): its code and its message.
 */
public class ApiError extends RuntimeException {

    private final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The text to show for a failed call: the server's message, or a network error. */
    public static String messageOf(Throwable e) {
        // Anything but an ApiError, even a parse error or a null argument, gets the fixed
        // network-error text.
        return e instanceof ApiError ? e.getMessage() : "网络异常，请稍后重试";
    }
}
