/* Stand-in for the NetEase IM UIKit (not served by any registry): the kit's cache of teams, over the team provider. */
package com.netease.nim.uikit.impl.cache;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.team.model.Team;

public class TeamDataCache {

    private static final TeamDataCache INSTANCE = new TeamDataCache();

    public static TeamDataCache getInstance() {
        return INSTANCE;
    }

    /** The team the account is or was in, or null. */
    public Team getTeamById(String teamId) {
        return NimUIKit.getTeamProvider().getTeamById(teamId);
    }
}
