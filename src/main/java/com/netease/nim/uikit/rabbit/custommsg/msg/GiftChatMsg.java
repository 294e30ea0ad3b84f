package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.gift.Gift;

/**
 * A gift sent to a user: the gift, its receiver and how many of it this combo has sent.
 */
public class GiftChatMsg extends BaseCustomMsg {

    public static class Info {
        public Gift gift;
        public MsgUserInfo toUserInfo;
        public int count;
    }

    /**
     * Never null after construction, so the constructor can fill it at once.
     */
    public Info info = new Info();

    public GiftChatMsg(Gift gift, MsgUserInfo toUserInfo) {
        type = "gift";
        info.gift = gift;
        info.toUserInfo = toUserInfo;
        // A new message starts the count at one.
        info.count = 1;
    }
}
