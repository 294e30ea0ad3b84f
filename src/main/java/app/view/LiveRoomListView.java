/*
 * Room list callbacks: loading, refresh, empty and closed states, counts, joining with a position,
 * red packet messages and errors paired with a LiveTextMsg, red packet display and tips, and
 * result flags with text.
 */
package app.view;

import com.netease.nim.uikit.rabbit.custommsg.msg.LiveTextMsg;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.data.model.live.LiveRoomResult;
import com.dalretec.modellib.net.ApiError;

public interface LiveRoomListView extends base.BaseView {
    void onRoomLoading();
    void onRoomRefreshed();
    void onRoomListEmpty();
    void onRoomListClosed();

    void onRoomCountChanged(int count);
    void onRoomJoined(LiveRoomResult.LiveRoomInfo info, int position);

    /**
     * Takes the same two argument types as RedpacketView.onRedpacketMessage, under a different
     * name.
     */
    void onRoomMessage(message.RedpacketMsg msg, LiveTextMsg data);
    void onRoomError(ApiError apiError, LiveTextMsg msgData);

    void showRoomMessage(String msg);
    void showRoomRedpacket(UserUpdateResp.Redpacket redpacket);
    void showRoomRedpacketTip(UserUpdateResp.Redpacket redpacket, String msg);

    void onRoomResult(boolean success, String msg);

    void setRoomPosition(int position);
}
