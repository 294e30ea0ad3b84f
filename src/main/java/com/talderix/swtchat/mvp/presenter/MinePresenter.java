package com.talderix.swtchat.mvp.presenter;

import app.view.LiveSeatView;
import base.CenterPopup;
import model.CoinData;
import net.ApiClient;
import net.ResultCallback;
import rx.UploadCall;
import service.UserService;

/**
 * Loads the Mine tab's menu extension: its sections go to onSeatUpdated, its coins and income to
 * onSeatRequest.
 */
public class MinePresenter extends CenterPopup<LiveSeatView> {

    public MinePresenter(LiveSeatView view) {
        super(view);
    }

    /** Nothing to prepare: each load builds its request when it runs. */
    public void init() {
    }

    /** The server answers for the signed-in user, whom it knows by the session. */
    public void loadData(String userId) {
        addSubscribe(UploadCall.data(ApiClient.service(UserService.class).getMenuExtension()).subscribeWith(new ResultCallback<CoinData>() {
            @Override
            public void onSafeNext(CoinData data) {
                // The view may be detached before the reply arrives. The result is then dropped.
                if (mView == null) return;
                // The same response object feeds both callbacks, in this order: sections first,
                // then coins and income.
                mView.onSeatUpdated(data);
                mView.onSeatRequest(data);
            }

            @Override
            public void onError(String message) {
                if (mView != null) mView.onTipMsg(message);
            }
        }));
    }
}
