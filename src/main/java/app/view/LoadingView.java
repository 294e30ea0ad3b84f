/*
 * Declares one callback for when loading is done.
 */
package app.view;

public interface LoadingView extends base.BaseView {
  void onLoadingDone();
}
