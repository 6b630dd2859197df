/* Stand-in for the NetEase IM SDK (not served by any registry): one account's membership of a team. */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

public interface TeamMember {

    String getAccount();

    TeamMemberType getType();

    /** false once the member has left or been removed */
    boolean isInTeam();
}
