/*
 * Both callbacks take a list, so one event can carry several members, for updates and for
 * removals.
 */
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * Team members updated or removed.
 */
public interface TeamMemberDataChangedObserver {
    void onUpdateTeamMember(List<TeamMember> members);

    void onRemoveTeamMember(List<TeamMember> members);
}
