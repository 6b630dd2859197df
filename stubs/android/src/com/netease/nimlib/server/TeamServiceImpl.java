/* Stand-in for the NetEase IM SDK (not served by any registry): TeamService over the in-memory server. */
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class TeamServiceImpl implements TeamService {

    private final ImServer server;

    TeamServiceImpl(ImServer server) {
        this.server = server;
    }

    /** The logged-in account becomes the owner; each other account named joins at once. */
    @Override
    public InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
                                                         String postscript, List<String> members) {
        synchronized (server) {
            if (server.account == null) {
                return Call.exception(new IllegalStateException("not logged in"));
            }
            TeamImpl team = new TeamImpl(server.newTeamId(), type);
            if (fields != null) {
                team.fields.putAll(fields);
            }
            team.members.add(new TeamMemberImpl(server.account, TeamMemberType.Owner));
            if (members != null) {
                for (String account : members) {
                    if (account != null && team.member(account) == null) {
                        team.members.add(new TeamMemberImpl(account, TeamMemberType.Normal));
                        server.ensureUser(account);
                    }
                }
            }
            server.teams.put(team.id, team);
            return Call.success(new CreateTeamResult(team));
        }
    }

    @Override
    public InvocationFuture<Team> queryTeam(String teamId) {
        Team team = server.findLocalTeam(teamId);
        return team != null ? Call.success(team) : Call.<Team>failed(Call.TEAM_NOT_FOUND);
    }

    @Override
    public InvocationFuture<Team> searchTeam(String teamId) {
        synchronized (server) {
            Team team = server.teams.get(teamId);
            return team != null ? Call.success(team) : Call.<Team>failed(Call.TEAM_NOT_FOUND);
        }
    }

    @Override
    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        synchronized (server) {
            TeamImpl team = server.teams.get(teamId);
            if (team == null) {
                return Call.failed(Call.TEAM_NOT_FOUND);
            }
            return Call.success(new ArrayList<TeamMember>(team.members));
        }
    }

    /** A member adds accounts; one already in the team is not added again and is reported back. */
    @Override
    public InvocationFuture<List<String>> addMembers(String teamId, List<String> accounts) {
        synchronized (server) {
            TeamImpl team = server.teams.get(teamId);
            if (team == null) {
                return Call.failed(Call.TEAM_NOT_FOUND);
            }
            TeamMemberImpl me = team.member(server.account);
            if (me == null || !me.inTeam) {
                return Call.failed(Call.NO_PERMISSION);
            }
            List<String> notAdded = new ArrayList<>();
            if (accounts != null) {
                for (String account : accounts) {
                    TeamMemberImpl member = team.member(account);
                    if (member == null) {
                        team.members.add(new TeamMemberImpl(account, TeamMemberType.Normal));
                        server.ensureUser(account);
                    } else if (!member.inTeam) {
                        member.inTeam = true;
                    } else {
                        notAdded.add(account);
                    }
                }
            }
            return Call.success(notAdded);
        }
    }

    /** The logged-in account leaves; its record stays with isInTeam false. */
    @Override
    public InvocationFuture<Void> quitTeam(String teamId) {
        synchronized (server) {
            TeamImpl team = server.teams.get(teamId);
            if (team == null) {
                return Call.failed(Call.TEAM_NOT_FOUND);
            }
            TeamMemberImpl me = team.member(server.account);
            if (me == null || !me.inTeam) {
                return Call.failed(Call.NO_PERMISSION);
            }
            me.inTeam = false;
            return Call.success(null);
        }
    }

    /** A member changes one field (the name, the icon, an extension). */
    @Override
    public InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
        synchronized (server) {
            TeamImpl team = server.teams.get(teamId);
            if (team == null) {
                return Call.failed(Call.TEAM_NOT_FOUND);
            }
            TeamMemberImpl me = team.member(server.account);
            if (me == null || !me.inTeam) {
                return Call.failed(Call.NO_PERMISSION);
            }
            team.fields.put(field, value);
            return Call.success(null);
        }
    }
}
