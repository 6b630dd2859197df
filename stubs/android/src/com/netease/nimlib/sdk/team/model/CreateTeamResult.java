/* Stand-in for the NetEase IM SDK (not served by any registry): what createTeam reports: the new team and the accounts that could not be invited. */
package com.netease.nimlib.sdk.team.model;

import java.util.ArrayList;

public class CreateTeamResult {

    private final Team team;
    private final ArrayList<String> failedInviteAccounts;

    public CreateTeamResult(Team team) {
        this(team, new ArrayList<String>());
    }

    public CreateTeamResult(Team team, ArrayList<String> failedInviteAccounts) {
        this.team = team;
        this.failedInviteAccounts = failedInviteAccounts;
    }

    public Team getTeam() {
        return team;
    }

    /** accounts not added (e.g. in too many teams); empty when all joined */
    public ArrayList<String> getFailedInviteAccounts() {
        return failedInviteAccounts;
    }
}
