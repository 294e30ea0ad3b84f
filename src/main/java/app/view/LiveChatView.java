/*
 * Live-room chat callbacks: loading, refresh, clearing and counts, messages as IMMessage lists,
 * LiveTextMsg or custom objects, speaker volumes, call start and end with AVChatData, share and
 * hint dialogs, and error text.
 */
package app.view;

import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveTextMsg;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dalretec.modellib.data.model.live.LiveCommonInfo;
import com.dalretec.modellib.data.model.live.LiveRoomResult;
import com.dalretec.modellib.data.model.msg.SendMsgInfo;
import com.talderix.swtchat.thirdparty.wx.ShareInfo;

import java.util.List;
import java.util.Map;

public interface LiveChatView extends base.BaseView {
    void onChatLoading();
    void onChatRefreshed();
    /**
     * Carries the current count together with whether more items follow.
     */
    void onChatStateChanged(int count, boolean hasNext);
    void onChatCleared();
    void onChatRoomJoined(LiveRoomResult.LiveRoomInfo info);
    void onChatMessageAdded(int pos, String text);
    void onChatCountChanged(int count);
    void onChatRoomInfo(app.live.UserProfile data);
    void showChatMessages(List<IMMessage> items);

    void onTextSent(LiveTextMsg msg);

    void onCustomChat(BaseCustomMsg msg);

    void onTextMessage(LiveTextMsg liveText);
    void showChatError(String msg);
    void showChatUser(String account, String nickname);
    void setChatEnabled(boolean enabled);

    /**
     * Volumes arrive as a map from String keys to Integer values, with a separate int type.
     */
    void onReportSpeaker(Map<String, Integer> volumeMap, int type);

    void showChatHintDialog(SendMsgInfo mediaInfo);

    /**
     * Takes the same AVChatData type that AvCallView.onIncomingCall receives, plus a source code
     * and a message.
     */
    void onAvCallStart(AVChatData avChatData, int source, String msg);
    void onAvCallEnd(AVChatData data);

    void showShare(ShareInfo shareInfo);
    void showLiveShare(LiveCommonInfo info, ShareInfo shareInfo);

    void showAvError(String msg);

    /* IM聊天部分 */
    void joinImRoomSuccess();
}
