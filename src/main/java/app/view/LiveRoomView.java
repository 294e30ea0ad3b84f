/*
 * Live broadcast callbacks on top of BaseLiveView: start result, share dialog, a live.LiveStatus
 * listener, errors, stop and close.
 */
package app.view;

import com.dalretec.modellib.data.model.live.StartLiveResult;
import com.talderix.swtchat.thirdparty.wx.ShareInfo;

public interface LiveRoomView extends BaseLiveView {
    void hideLoading();

    /**
     * Matches LiveInitView.onLiveStarted, so a class implementing both writes it once.
     */
    void onLiveStarted(StartLiveResult result);

    void showShareDialog(ShareInfo shareInfo, String content);
    void setPresenterListener(live.LiveStatus result);
    void showError(String msg);

    void onLiveStopped();
    void onLiveClosed();
}
