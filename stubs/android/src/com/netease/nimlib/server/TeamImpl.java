/* Stand-in for the NetEase IM SDK (not served by any registry): one team as the server stores it, with its member records. */
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

class TeamImpl implements Team {

    final String id;
    final TeamTypeEnum type;
    /** name, extension and the invite/update modes as set at creation or changed later */
    final Map<TeamFieldEnum, Serializable> fields = new EnumMap<>(TeamFieldEnum.class);
    /** in joining order, including members who left */
    final List<TeamMemberImpl> members = new ArrayList<>();

    TeamImpl(String id, TeamTypeEnum type) {
        this.id = id;
        this.type = type;
    }

    TeamMemberImpl member(String account) {
        if (account == null) {
            return null;
        }
        for (TeamMemberImpl member : members) {
            if (account.equals(member.account)) {
                return member;
            }
        }
        return null;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return (String) fields.get(TeamFieldEnum.Name);
    }

    @Override
    public String getIcon() {
        return (String) fields.get(TeamFieldEnum.ICON);
    }

    @Override
    public String getExtServer() {
        return (String) fields.get(TeamFieldEnum.Ext_Server);
    }

    @Override
    public int getMemberCount() {
        ImServer server = ImServer.get();
        synchronized (server) {
            int count = 0;
            for (TeamMemberImpl member : members) {
                if (member.inTeam) {
                    count++;
                }
            }
            return count;
        }
    }

    @Override
    public boolean isMyTeam() {
        ImServer server = ImServer.get();
        synchronized (server) {
            TeamMemberImpl member = member(server.account);
            return member != null && member.inTeam;
        }
    }
}
