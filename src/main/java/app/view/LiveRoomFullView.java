/*
 * Full live room callbacks: room id lookup, snapshot and mute control, tips, notices, messages,
 * team and rank data, state, member and action changes, custom messages, closing, dice results and
 * chat send outcomes.
 */
package app.view;

import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public interface LiveRoomFullView extends base.BaseView {
    /**
     * The one method here that returns a value, the room id as a String.
     */
    String getRoomId();
    void takeSnapshot();

    void setMuted(boolean muted);

    void showRoomTip(String msg);
    void showRoomNotice(String msg);
    void showRoomMessages(List<IMMessage> items);
    void showRoomTeam(Team team);
    void showRoomRanks(List<club.ClubRankList> items);
    void onRoomStateChanged(app.live.LiveRoomInfo result);
    void onRoomMemberChanged(room.ClubSessionData data);
    void onRoomUserAction(club.ClubInfoResult result);
    void onRoomAction(room.NoticeDetail data);
    void onRoomMessage(BaseCustomMsg msg);
    void onRoomClosed();

    void onRoomCustomMessage(BaseCustomMsg msg);



    /* 骰子 */
    void sendDiceMsgFail();
    void sendDiceMsgSuccess();

    /* 聊天相关 */
    void showAsLocalMsg(IMMessage msg);
    /**
     * Like showAsLocalMsg above, the three methods below and the dice callbacks, this matches
     * ChatMessageView's signature, so a class implementing both interfaces writes each only once.
     */
    void sendMsgHint(message.MsgHint request);
    void sendMsgRequestSuccess(IMMessage msg);
    void sendMsgRequestFail();
    void sendFailWithBlackList(int code, IMMessage msg);
}
