package app.view;

/**
 * Notified after the mute state has changed.
 */
public interface MuteView extends base.MvpView {
    void onMuteChanged();
}
