package com.netease.nimlib.sdk.team;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.Set;

/**
 * Stands in for NetEase IM SDK's TeamService (not served by any registry): joins and mutes the
 * in-process IM server's teams for the logged-in account, failing with the SDK's codes: 408 when
 * not logged in, 803 no such team, 804 not a member, 806 team full, 809 already a member.
 */
public class TeamService {
    public InvocationFuture<Team> applyJoinTeam(String teamId, String postscript) {
        Team team = NimServer.teams.get(teamId);
        int code = check(teamId);
        if (code == 804) {
            Set<String> members = NimServer.members.get(teamId);
            code = members.size() < team.getMemberLimit() && members.add(NimServer.account) ? 200 : 806;
        } else if (code == 200) {
            code = 809;
        }
        return new InvocationFuture<>(code, code == 200 ? team : null);
    }

    public InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
        int code = check(teamId);
        if (code == 200) {
            NimServer.teams.get(teamId).setMessageNotifyType(notifyType);
        }
        return new InvocationFuture<>(code, null);
    }

    /** The team with that id, or null when there is none. */
    public Team queryTeamBlock(String teamId) {
        return NimServer.teams.get(teamId);
    }

    private static int check(String teamId) {
        if (NimServer.account == null) {
            return 408;
        }
        Set<String> members = NimServer.members.get(teamId);
        if (members == null) {
            return 803;
        }
        return members.contains(NimServer.account) ? 200 : 804;
    }
}
