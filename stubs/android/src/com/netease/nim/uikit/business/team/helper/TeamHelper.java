/* Stand-in for the NetEase IM UIKit (not served by any registry): team helpers. */
package com.netease.nim.uikit.business.team.helper;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.Comparator;

public class TeamHelper {

    /** The owner first, the others in the order given (a stable sort keeps joining order). */
    public static final Comparator<TeamMember> teamMemberComparator = new Comparator<TeamMember>() {
        @Override
        public int compare(TeamMember a, TeamMember b) {
            return rank(a) - rank(b);
        }

        private int rank(TeamMember member) {
            return member.getType() == TeamMemberType.Owner ? 0 : 1;
        }
    };
}
