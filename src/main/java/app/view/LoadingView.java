package app.view;

/**
 * Signals that loading has finished.
 */
public interface LoadingView extends base.MvpView {
  void onLoadingDone();
}
