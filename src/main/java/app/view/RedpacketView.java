/*
 * Red packet callbacks: loading, empty, opened and closed events, details, messages, tips, status
 * and result flags with text, and errors as an ApiError with its LiveTextMsg.
 */
package app.view;

import com.netease.nim.uikit.rabbit.custommsg.msg.LiveTextMsg;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.net.ApiError;

public interface RedpacketView extends base.BaseView {
    void onRedpacketLoaded(message.RedpacketMsg msg);
    void onRedpacketEmpty();
    void onRedpacketOpened();
    void onRedpacketClosed();
    void showRedpacketResult(boolean success, String msg);
    void showRedpacketDetail(UserUpdateResp.Redpacket redpacket);
    void onRedpacketError(ApiError apiError, LiveTextMsg message);
    /**
     * Same argument types as LiveRoomListView.onRoomMessage under another name, so one class can
     * implement both as separate methods.
     */
    void onRedpacketMessage(message.RedpacketMsg msg, LiveTextMsg liveTextMsg);
    void showRedpacketMessage(String msg);
    void showRedpacketTip(UserUpdateResp.Redpacket redpacket, String message);
    void onRedpacketStatus(boolean closed, String message);
    void onRedpacketResult(boolean success, String message);
}
