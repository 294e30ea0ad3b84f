/*
 * Shows a Team and reports member changes as a ClubInfoResult.
 */
package app.view;

import com.netease.nimlib.sdk.team.model.Team;

public interface TeamView extends base.BaseView {
    void onTeamMemberChanged(club.ClubInfoResult info);

    void showTeamInfo(Team team);
}
