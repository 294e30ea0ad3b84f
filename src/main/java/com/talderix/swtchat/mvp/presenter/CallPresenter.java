package com.talderix.swtchat.mvp.presenter;

import java.util.Map;

import app.view.RoomAlertView;
import base.CenterPopup;
import net.ApiClient;
import net.ResultCallback;
import rx.UploadCall;
import service.UserService;

/**
 * Answers a fast-video invite through the server's supei deal: "1" accepted, "2" refused, "3" not
 * answered in time. The server's tips go to showNotice, its refusal to showWarning.
 */
public class CallPresenter extends CenterPopup<RoomAlertView> {
    /**
     * This command is sent with every reply, so this presenter only answers video invites.
     */
    static final String CMD_VIDEO = "video";

    public CallPresenter(RoomAlertView view) {
        super(view);
    }

    /**
     * deal is sent exactly as given and is not checked here. Callers pass "1", "2" or "3".
     */
    public void replyInvite(String channelId, String deal) {
        addSubscribe(UploadCall.data(ApiClient.service(UserService.class).dealSupei(channelId, CMD_VIDEO, deal))
                .subscribeWith(new ResultCallback<Map<String, String>>() {
                    @Override
                    public void onSafeNext(Map<String, String> data) {
                        // The view may be gone when the reply arrives. The result is then dropped.
                        if (mView != null) mView.showNotice(data.get("tips"));
                    }

                    @Override
                    public void onError(String message) {
                        if (mView != null) mView.showWarning(message);
                    }
                }));
    }
}
