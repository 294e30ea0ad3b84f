/*
 * Declares one no-argument callback for mute changes.
 */
package app.view;

public interface MuteView extends base.BaseView {
    void onMuteChanged();
}
