package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

/**
 * Stands in for NetEase IM SDK's Team (not served by any registry): a team of the in-process IM
 * server; its members are kept there.
 */
public class Team {
    private final String id;
    private final int memberLimit;
    private volatile TeamMessageNotifyTypeEnum messageNotifyType;

    public Team(String id, int memberLimit) {
        this.id = id;
        this.memberLimit = memberLimit;
    }

    public String getId() {
        return id;
    }

    public int getMemberLimit() {
        return memberLimit;
    }

    /** Null until muteTeam sets it. */
    public TeamMessageNotifyTypeEnum getMessageNotifyType() {
        return messageNotifyType;
    }

    public void setMessageNotifyType(TeamMessageNotifyTypeEnum messageNotifyType) {
        this.messageNotifyType = messageNotifyType;
    }
}
