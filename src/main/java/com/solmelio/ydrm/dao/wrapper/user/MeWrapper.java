/*
 * Profile screen contract that bundles seven presenter requests with seven view callbacks. The
 * requests cover user info, the version check, location reporting, location switching, logout, the
 * report address lookup and location-time setting. Most callbacks carry a typed body
 * (UserInfoBean, VersionUpdateResult, AddrResponse) or a CommonResponse, which three of them
 * share, while userLocationTimeSuccess takes no argument. logout and getReportAddr need no
 * parameters; every other request takes its own params object.
 */
package com.solmelio.ydrm.dao.wrapper.user;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.model.params.main.AppVersionParams;
import com.solmelio.ydrm.dao.model.params.user.GetPersonalInformationParams;
import com.solmelio.ydrm.dao.model.params.user.UpdateReportLocationParams;
import com.solmelio.ydrm.dao.model.params.user.UserOperateLocationParams;
import com.solmelio.ydrm.dao.model.params.user.UserSetLocationTimeParams;
import com.solmelio.ydrm.dao.model.response.user.UserInfoBean;
import com.solmelio.ydrm.dao.model.response.user.VersionUpdateResult;
import com.solmelio.ydrm.dao.model.response.work.AddrResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface MeWrapper {

    interface View extends IBaseView<Presenter> {

        void obtainUserInfo(UserInfoBean body);

        void handleVersionUpdateResult(VersionUpdateResult result);

        void updateReportLocationSuccess(CommonResponse result);

        void userOpenLocation(CommonResponse result);

        void handleLogout(CommonResponse res);

        void handleAddr(AddrResponse res);

        void userLocationTimeSuccess();
    }

    interface Presenter extends IBasePresenter {

        void getPersonalInformation(GetPersonalInformationParams reqparams);

        void checkVersion(AppVersionParams versionParams);

        void updateReportLocation(UpdateReportLocationParams reqparams);

        void userOperateLocation(UserOperateLocationParams sendPara);

        void logout();

        void getReportAddr();

        void setUserLocationTime(UserSetLocationTimeParams reqparams);
    }
}
