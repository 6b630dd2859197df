/* Stand-in for the NetEase IM UIKit (not served by any registry): where the kit gets teams from. */
package com.netease.nim.uikit.api.model.team;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.model.Team;

public interface TeamProvider {

    /** The team from the local copy (teams the account is or was in), or null. */
    Team getTeamById(String teamId);

    /** Asks the server for the team; the callback runs on the main thread. */
    void fetchTeamById(String teamId, SimpleCallback<Team> callback);
}
