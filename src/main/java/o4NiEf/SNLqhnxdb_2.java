package o4NiEf;

import io.reactivex.Observable;
import rx.UploadCall;

/**
 * The call type that api.ApiService declares: an UploadCall.
 */
public class SNLqhnxdb_2<T> extends UploadCall<T> {

    public SNLqhnxdb_2(Observable<T> request) {
        super(request);
    }
}
