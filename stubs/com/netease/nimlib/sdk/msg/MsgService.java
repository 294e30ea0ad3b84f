package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stands in for NetEase IM SDK's MsgService (not served by any registry): sends from the
 * logged-in account through the in-process IM server.
 */
public class MsgService {
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        return new InvocationFuture<>(NimServer.send(msg.getSessionId(),
                msg.getSessionType() == SessionTypeEnum.Team, msg), null);
    }

    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        return new InvocationFuture<>(NimServer.send(notification.getSessionId(),
                notification.getSessionType() == SessionTypeEnum.Team, notification), null);
    }
}
