/* Stand-in for the NetEase IM SDK (not served by any registry): teams and their members. */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface TeamService {

    /**
     * Creates a team owned by the logged-in account with the given members.
     * postscript: the note sent with the invitations.
     */
    InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
                                                  String postscript, List<String> members);

    /** A team the logged-in account belongs or belonged to (the local copy); 803 when there is none. */
    InvocationFuture<Team> queryTeam(String teamId);

    /** Any team, looked up on the server; 803 when it does not exist. */
    InvocationFuture<Team> searchTeam(String teamId);

    /** All member records of the team, including those who left (isInTeam false). */
    InvocationFuture<List<TeamMember>> queryMemberList(String teamId);

    /** Adds the accounts (a member of the team asks); the result lists the accounts that were not added. */
    InvocationFuture<List<String>> addMembers(String teamId, List<String> accounts);

    /** The logged-in account leaves the team. */
    InvocationFuture<Void> quitTeam(String teamId);

    /** Changes one field of the team (a member asks). */
    InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value);
}
