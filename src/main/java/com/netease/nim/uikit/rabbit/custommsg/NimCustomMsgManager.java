package com.netease.nim.uikit.rabbit.custommsg;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

/**
 * Sends the app's custom messages as IM custom notifications.
 */
public class NimCustomMsgManager {

    /** Tells the gift's receiver that the combo has ended, with its gift and count; nothing without a combo. */
    public static void sendComboEndMsg(GiftChatMsg msg) {
        if (msg == null) {
            return;
        }
        // The whole message, info included, as JSON. Its "gift" type is then replaced.
        JsonObject content = new Gson().toJsonTree(msg).getAsJsonObject();
        content.addProperty("type", "gift_combo_end");
        CustomNotification notification = new CustomNotification();
        // Sent one-to-one to the gift's receiver, addressed by user id.
        notification.setSessionId(msg.info.toUserInfo.userid);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(content.toString());
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }
}
