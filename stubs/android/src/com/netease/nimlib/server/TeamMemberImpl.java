/* Stand-in for the NetEase IM SDK (not served by any registry): one account's membership record of a team. */
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

class TeamMemberImpl implements TeamMember {

    final String account;
    final TeamMemberType type;
    boolean inTeam = true;

    TeamMemberImpl(String account, TeamMemberType type) {
        this.account = account;
        this.type = type;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public TeamMemberType getType() {
        return type;
    }

    @Override
    public boolean isInTeam() {
        return inTeam;
    }
}
