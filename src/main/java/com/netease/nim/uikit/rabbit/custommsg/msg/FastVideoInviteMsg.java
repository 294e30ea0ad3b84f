package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.dalretec.modellib.data.model.MsgUserInfo;

/**
 * A fast-video invite from a caller: "video_supei_valid" while it can be taken, any other type of
 * the same channel once it cannot; accepting it joins the RTC room of room_name.
 */
public class FastVideoInviteMsg extends BaseCustomMsg {
    /**
     * Every invite type starts with this. CustomMsgParser matches the prefix, not the whole type.
     */
    public static final String TYPE_PREFIX = "video_supei";

    public MsgUserInfo caller;
    public String msg;
    public String channelid;
    public String room_name;
}
