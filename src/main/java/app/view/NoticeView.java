/*
 * Shows notice text or hides the notice.
 */
package app.view;

public interface NoticeView extends base.BaseView {
    void showNoticeText(String text);
    void hideNotice();
}
