/*
 * Shows room information either as a warning or as a notice.
 */
package app.view;

public interface RoomAlertView extends base.BaseView {
    void showWarning(String info);
    void showNotice(String info);
}
