package rx;

import io.reactivex.Observable;

/**
 * The call type that service.UserService.downloadFile declares: an UploadCall.
 */
public class DownloadCall<T> extends UploadCall<T> {

    /**
     * Adds nothing: subscribing behaves exactly as UploadCall does.
     */
    public DownloadCall(Observable<T> request) {
        super(request);
    }
}
