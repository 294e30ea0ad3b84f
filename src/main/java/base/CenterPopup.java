package base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter: holds its view and the requests it started, which detachView disposes.
 */
public class CenterPopup<V extends BaseView> {
    public V mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CenterPopup(V view) {
        mView = view;
    }

    public void addSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * clear, unlike dispose, stops the running requests but still lets the presenter add new ones
     * afterwards.
     */
    public void detachView() {
        // Callbacks that arrive after this see a null view and must check for it.
        mView = null;
        disposables.clear();
    }
}
