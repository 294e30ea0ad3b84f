/*
 * Declares one no-argument follow-change callback on top of base.BaseView.
 */
package app.view;

public interface FollowView extends base.BaseView {
    void onFollowChanged();
}
