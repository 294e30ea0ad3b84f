package com.netease.nim.uikit.api.model.team;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * Teams of the IM server by id; the in-process server is its own cache, so a fetch reads it too
 * and fails with 803 when there is no such team.
 */
public class TeamProvider {
    public Team getTeamById(String teamId) {
        // Blocking query that returns null when there is no such team.
        return NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
    }

    public void fetchTeamById(String teamId, SimpleCallback<Team> callback) {
        Team team = getTeamById(teamId);
        // Answers before fetchTeamById returns: 200 with the team, or 803 with null.
        callback.onResult(team != null, team, team != null ? 200 : 803);
    }
}
