package com.talderix.swtchat.thirdparty.wx;

/**
 * What a share to WeChat carries (app.view.LiveChatView, LiveInitView, LiveRoomView); nothing builds one yet.
 */
public class ShareInfo {
}
