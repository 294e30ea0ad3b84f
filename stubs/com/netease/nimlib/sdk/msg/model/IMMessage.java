package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Stands in for NetEase IM SDK's IMMessage (not served by any registry): a text message from the
 * account logged in when it was built, to an account or a team.
 */
public class IMMessage {
    private final String target;
    private final SessionTypeEnum sessionType;
    private final String content;
    private final String fromAccount = NimServer.account;

    IMMessage(String target, SessionTypeEnum sessionType, String content) {
        this.target = target;
        this.sessionType = sessionType;
        this.content = content;
    }

    /** The team, or the other side of a P2P chat as the logged-in account sees it. */
    public String getSessionId() {
        boolean received = fromAccount != null && !fromAccount.equals(NimServer.account);
        return sessionType == SessionTypeEnum.P2P && received ? fromAccount : target;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }
}
