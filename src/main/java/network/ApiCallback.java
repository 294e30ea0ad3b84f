package network;

import com.dalretec.modellib.net.ApiError;

import io.reactivex.observers.DisposableObserver;

/**
 * Receives the answer of a server call on the main thread: onSuccess with the data, or
 * onError with the message to show (onError(Throwable) gets the error itself first).
 */
public abstract class ApiCallback<T> extends DisposableObserver<T> {

    public void onSuccess(T data) {
    }

    public abstract void onError(String message);

    @Override
    public void onNext(T data) {
        // Every item of the stream reaches onSuccess. onComplete does nothing.
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        // Each failure reaches onError(String) as the text from ApiError.messageOf. Overriding
        // this method bypasses that conversion.
        onError(ApiError.messageOf(e));
    }

    @Override
    public void onComplete() {
    }
}
