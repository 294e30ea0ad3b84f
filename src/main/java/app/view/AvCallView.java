/*
 * View callbacks for a call built on the IM SDK's avchat types: an incoming AVChatData, lifecycle
 * events with integer codes, peers joining or leaving, peer video toggles, snapshot results and
 * custom notifications.
 */
package app.view;

import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

public interface AvCallView extends base.BaseView {
    void onIncomingCall(AVChatData data);

    void onCallEstablished();
    void onCallHangup();
    void onCallTimeout(int code);
    void onCallError(int code);
    void onCallStateChanged(int state);
    void onDisconnectServer(int code);
    void onUserJoined(String account);
    void onUserLeave(String account, int event);

    /**
     * The only method here that returns a value; it receives each AVChatVideoFrame together with
     * the hasBeauty flag.
     */
    boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean hasBeauty);

    void onNewNotification(BaseCustomMsg msg);

    void peerVideoOff();
    void peerVideoOn();
    void notifyCapturerConfigChange();
    void onTakeSnapshotResult(String userId, boolean status, String path);

}
