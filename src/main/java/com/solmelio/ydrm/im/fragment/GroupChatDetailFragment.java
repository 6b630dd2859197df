/*
 * Group chat screen that allows sending only while the group is one the user still belongs to, and
 * whose input actions depend on task data parsed from the group's server extension. getTaskInfo
 * re-reads the team from the NIM team provider on every call, passes the parsed task to
 * setTaskInfo and also replaces the cached team field. getActionList calls getTaskInfo, so
 * building the action panel has those side effects as well.
 */
package com.solmelio.ydrm.im.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.solmelio.ydrm.common.http.dac.GsonUtils;
import com.solmelio.ydrm.dao.model.response.im.TeamworkTaskInfo;
import com.solmelio.ydrm.im.session.actions.FileAction;
import com.solmelio.ydrm.im.session.actions.MaterialAction;
import com.solmelio.ydrm.im.session.actions.MyImageAction;
import com.solmelio.ydrm.im.session.actions.MyVideoAction;

import java.util.ArrayList;
import java.util.List;

public class GroupChatDetailFragment extends ChatDetailFragment {
    private Team team;

    /**
     * Packs the contact id and the session type under the keys contact_id and extra_type for the
     * parent chat fragment.
     */
    public static GroupChatDetailFragment newInstance(String contactId, SessionTypeEnum sessionEnum) {
        GroupChatDetailFragment fragment = new GroupChatDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("contact_id", contactId);
        bundle.putSerializable("extra_type", sessionEnum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isAllowSendMessage(final IMMessage message) {

        // The team is looked up lazily; a team already set by setTeam or by getTaskInfo is reused.
        // If the provider still has no team, sending is refused.
        if (team == null) {
            team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        }
        // isMyTeam being false blocks sending before any of the parent's checks run.
        if (team != null && team.isMyTeam()) {
            return super.isAllowSendMessage(message);
        } else {
            return false;
        }
    }

    @Override
    protected List<BaseAction> getActionList() {

        List<BaseAction> actions = new ArrayList<>();
        // Null content means no task is linked, so the panel gets three actions; with a task, the
        // material action comes first and the task detail view is made visible.
        if (getTaskInfo().getContent() == null) {
            actions.add(new FileAction());
            actions.add(new MyImageAction());
            actions.add(new MyVideoAction());
        } else {
            actions.add(new MaterialAction());
            actions.add(new FileAction());
            actions.add(new MyImageAction());
            actions.add(new MyVideoAction());
            setTaskDetailTvVisiable(View.VISIBLE);
        }


        // add more
        if (customization != null && customization.actions != null) {
            // Customization actions are appended after the built-in ones, so the built-ins always
            // come first.
            actions.addAll(customization.actions);
        }
        return actions;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    /**
     * 从群扩展字段解析任务信息 {@link TeamworkTaskInfo}
     */
    public TeamworkTaskInfo getTaskInfo() {
        // Overwrites the cached team on every call, so a team passed to setTeam is replaced by the
        // provider's current copy.
        team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        // This empty instance is returned when the team or its extension is missing, so
        // getActionList can call getContent without a null team.
        TeamworkTaskInfo teamworkTaskInfo = new TeamworkTaskInfo();
        if (team != null) {
            String extServer = team.getExtServer();
            if (!TextUtils.isEmpty(extServer)) {
                teamworkTaskInfo = GsonUtils
                        .getObjectFromJson(team.getExtServer(), TeamworkTaskInfo.class);
            }
        }

        // The parent receives the parsed info every time this method runs.
        setTaskInfo(teamworkTaskInfo);
        return teamworkTaskInfo;
    }
}
