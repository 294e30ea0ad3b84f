package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Stands in for NetEase IM SDK's MsgService (not served by any registry): sends from the
 * logged-in account through the in-process IM server, and queries its P2P conversations there.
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

    /** The last limit messages with the account before the newest offset ones, oldest first. */
    public InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long offset, int limit) {
        List<IMMessage> messages = NimServer.conversation(account);
        int end = Math.max(0, messages.size() - (int) offset);
        return new InvocationFuture<>(200, messages.subList(Math.max(0, end - limit), end));
    }
}
