/* Stand-in for the NetEase IM SDK (not served by any registry): what createTeam reports: the new team. */
package com.netease.nimlib.sdk.team.model;

public class CreateTeamResult {

    private final Team team;

    public CreateTeamResult(Team team) {
        this.team = team;
    }

    public Team getTeam() {
        return team;
    }
}
