/* Stand-in for the NetEase IM UIKit (not served by any registry): team lookups: the local copy first, the server on demand. */
package com.netease.nim.uikit.api;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.server.ImServer;

class DefaultTeamProvider implements TeamProvider {

    @Override
    public Team getTeamById(String teamId) {
        return ImServer.get().findLocalTeam(teamId);
    }

    @Override
    public void fetchTeamById(String teamId, final SimpleCallback<Team> callback) {
        NIMClient.getService(TeamService.class).searchTeam(teamId).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team result, Throwable exception) {
                if (callback != null) {
                    callback.onResult(code == 200, result, code);
                }
            }
        });
    }
}
