/*
 * Extends BaseLiveView with a live.LiveRecommendList setter and a ready signal.
 */
package app.view;

public interface LivePresenterView extends BaseLiveView {
    void setPresenter(live.LiveRecommendList presenter);
    void onViewReady();
}
