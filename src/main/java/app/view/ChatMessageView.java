/*
 * Chat message callbacks: history and incoming messages, dice results, scrolling, and send
 * outcomes reported as success with the IMMessage, plain failure, or failure carrying a code with
 * the IMMessage.
 */
package app.view;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface ChatMessageView extends base.BaseView {
    void onChatLoadEnd();

    void showChatHistory(List<club.ChatHistoryItem> items);
    void onChatMessageReceived(app.live.ChatMessage msg);

    void showAsLocalMsg(IMMessage msg);
    void sendMsgHint(message.MsgHint request);
    void sendMsgRequestSuccess(IMMessage msg);
    void sendMsgRequestFail();
    void sendFailWithBlackList(int code, IMMessage msg);

    void sendDiceMsgFail();
    void sendDiceMsgSuccess();

    void scrollToBottom();
}
