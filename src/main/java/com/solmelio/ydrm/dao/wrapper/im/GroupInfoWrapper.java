/*
 * Group-info View and Presenter pair covering four operations: creating a group from a list of
 * OrgContactBean, loading a Team by id, loading its TeamMember list, and adding members. Creation,
 * group loading and member loading each have a success and a failure callback on the view. A
 * failed creation carries an int code, while the two failed loads carry a message string. Adding
 * members has only a no-argument success callback here, so IBaseView.handleError is the other
 * error path this view declares.
 */
package com.solmelio.ydrm.dao.wrapper.im;

import android.graphics.Bitmap;

import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.solmelio.ydrm.dao.db.modle.TeamImgBean;
import com.solmelio.ydrm.dao.model.params.im.AddGroupMemberParams;
import com.solmelio.ydrm.dao.model.response.work.OrgContactBean;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

import java.util.List;

public interface GroupInfoWrapper {

    interface View extends IBaseView<Presenter> {

        void saveTeamImg(TeamImgBean teamImgBean, Bitmap bitmap);

        void handleCreateGroupResult(CreateTeamResult result);

        void handleCreateGroupFailed(int code);

        void handleGetGroupResult(Team team);

        void handleGetGroupFailed(String msg);

        void handleGetGroupMembers(List<TeamMember> memberList);

        void handleGetGroupMembersFailed(String msg);

        void handleAddMemberResult();
    }

    interface Presenter extends IBasePresenter {

        void createGroup(List<OrgContactBean> orgContactBeans);

        void getGroup(String teamId);

        void getGroupMembers(String teamId);

        void addGroupMember(AddGroupMemberParams addGroupMemberParams);
    }
}
