package rx;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.schedulers.Schedulers;
import mainthread.MainThreadScheduler;
import net.ApiResult;

/**
 * A call to the app server as an Observable: each subscription sends the request on the io
 * scheduler and delivers its one answer (or the error) on the main thread.
 */
public class UploadCall<T> extends Observable<T> {

    private final Observable<T> request;

    /**
     * Each subscription subscribes to request again, so a cold request is sent once per
     * subscriber.
     */
    public UploadCall(Observable<T> request) {
        this.request = request;
    }

    /** The data of the answers of a call that returns the server's envelope (see ApiResult). */
    public static <T> UploadCall<T> data(UploadCall<ApiResult<T>> call) {
        // An exception thrown by unwrap reaches the observer as onError.
        return new UploadCall<>(call.request.map(ApiResult::unwrap));
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Scheduling is applied on every subscription, so callers need not add subscribeOn or
        // observeOn.
        request.subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.ui()).subscribe(observer);
    }

    /**
     * execute, enqueue and subscribeSafe all subscribe the same way; none of them blocks.
     */
    public void execute(Observer<? super T> callback) {
        subscribe(callback);
    }

    public void enqueue(Observer<? super T> callback) {
        subscribe(callback);
    }

    /** The one answer (or the error) to an observer of a single value. */
    public void subscribe(SingleObserver<? super T> callback) {
        // singleOrError: no answer, or more than one, ends in onError.
        singleOrError().subscribe(callback);
    }

    public void subscribeSafe(Observer<? super T> callback) {
        subscribe(callback);
    }

    /** Already on the io scheduler with answers on the main thread: the call itself. */
    public UploadCall<T> applySchedulers() {
        return this;
    }
}
