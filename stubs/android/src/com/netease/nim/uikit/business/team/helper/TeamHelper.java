/* Stand-in for the NetEase IM UIKit (not served by any registry): team helpers. */
package com.netease.nim.uikit.business.team.helper;

import android.content.Context;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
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

    /** Tells that the accounts were not added because they are in too many teams. */
    public static void onMemberTeamNumOverrun(ArrayList<String> failedAccounts, Context context) {
        StringBuilder names = new StringBuilder();
        for (String account : failedAccounts) {
            NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(info == null ? account : info.getName());
        }
        Toast.makeText(context, names + " 加入的群数已达上限，邀请失败", Toast.LENGTH_SHORT).show();
    }

    /** The member's name as shown in the team: the account's profile name, or the account. */
    public static String getTeamMemberDisplayName(String teamId, String account) {
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        return info == null ? account : info.getName();
    }
}
