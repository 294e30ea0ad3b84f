/*
 * Shows an ItemListResponse of settings, or error, warning or hint text.
 */
package app.view;

public interface RoomSettingView extends base.BaseView {
    void showSettings(app.live.ItemListResponse info);
    void showSettingError(String msg);

    void showSettingWarning(String msg);
    void showSettingHint(String msg);
}
