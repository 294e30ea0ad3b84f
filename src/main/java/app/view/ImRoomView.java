/*
 * IM room callbacks for joining, leaving, a batch of IMMessage items and single custom messages;
 * joinImRoomSuccess matches LiveChatView's, so one method serves both.
 */
package app.view;

import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface ImRoomView extends base.BaseView {
    void joinImRoomSuccess();
    void onImRoomLeft();

    void showImMessages(List<IMMessage> items);
    void onCustomMessage(BaseCustomMsg msg);
}
