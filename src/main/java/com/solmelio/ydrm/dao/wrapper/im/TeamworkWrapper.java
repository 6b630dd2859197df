/*
 * Teamwork screen contract in which the presenter can create a group from OrgContactBean contacts
 * and can query recent contacts. The recent-contact query has three view outcomes: a RecentContact
 * list, handleNoRecentContacts for the empty case, and handleException with a message. Group
 * creation reports either a CreateTeamResult or an int failure code.
 */
package com.solmelio.ydrm.dao.wrapper.im;

import android.graphics.Bitmap;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.solmelio.ydrm.dao.db.modle.TeamImgBean;
import com.solmelio.ydrm.dao.model.response.work.OrgContactBean;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

import java.util.List;

public interface TeamworkWrapper {

    interface View extends IBaseView<Presenter> {

        void saveTeamImg(TeamImgBean teamImgBean, Bitmap bitmap);

        void handleQueryRecentContacts(List<RecentContact> result);

        void handleNoRecentContacts();

        void handleException(String msg);

        void delTeam(RecentContact res);

        void handleCreateGroupResult(CreateTeamResult result);

        void handleCreateGroupFailed(int code);
    }

    interface Presenter extends IBasePresenter {

        void createGroup(List<OrgContactBean> orgContactBeans);

        void queryRecentContacts();
    }
}
