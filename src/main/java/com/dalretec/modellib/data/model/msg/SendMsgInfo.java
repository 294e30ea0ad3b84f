package com.dalretec.modellib.data.model.msg;

/**
 * What a chat hint dialog tells before a message is sent (app.view.LiveChatView.showChatHintDialog); nothing builds one yet.
 */
public class SendMsgInfo {
}
