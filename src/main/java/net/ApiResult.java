package net;

import com.dalretec.modellib.net.ApiError;

/**
 * The app server's envelope around every answer: code 200 with the data, or another code with
 * the message to show.
 */
public class ApiResult<T> {

    public static final int SUCCESS = 200;

    public int code;
    public String message;
    public T data;

    /** The data of a successful answer; any other answer is thrown as an ApiError. */
    public T unwrap() {
        // Any code but 200 throws, including 0 when the envelope has no code. A successful answer
        // may still carry null data.
        if (code != SUCCESS) {
            throw new ApiError(code, message);
        }
        return data;
    }
}
