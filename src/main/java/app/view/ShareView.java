/*
 * Share callbacks: a MessagesResponse, a success signal and ChatRequestResult share info.
 */
package app.view;

public interface ShareView extends base.BaseView {
    void onShareResponse(app.live.MessagesResponse response);

    void onShareSuccess();

    void showShareInfo(app.live.ChatRequestResult info);
}
