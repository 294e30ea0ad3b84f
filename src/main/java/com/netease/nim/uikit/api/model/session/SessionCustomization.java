package com.netease.nim.uikit.api.model.session;

import android.content.Context;

import com.dalretec.modellib.data.model.MsgUserInfo;
import com.netease.nim.uikit.rabbit.GiftShopListener;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;

/**
 * What the app adds to a kind of chat session: the action of its gift button.
 */
public class SessionCustomization {

    public interface GiftButtonClickListener {
        /** The gift button of the chat with userId, with the open combo (or null) and who is told of the gifts. */
        void onClick(Context context, String userId, GiftChatMsg comboMsg, MsgUserInfo toUserInfo, GiftShopListener listener);
    }

    /**
     * Null until set. SessionHelper sets it for P2P, and the P2P chat calls it without a null
     * check.
     */
    public GiftButtonClickListener onSendGiftButtonClickListener;
}
