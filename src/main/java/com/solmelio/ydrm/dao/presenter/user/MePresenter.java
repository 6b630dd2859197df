/*
 * Drives the personal page: location reporting settings, personal information, a version check,
 * the reporter address and logout. Every request method passes a params object, a string key and a
 * logic class to the inherited request. handleReply matches requestLogic against seven class names
 * in an else-if chain and calls one view method. The location, personal information and logout
 * branches need status 200, while the version and reporter address branches use _success. start
 * links the view and runs onStart, and stop runs onStop.
 */
package com.solmelio.ydrm.dao.presenter.user;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.logic.main.AppVersionLogic;
import com.solmelio.ydrm.dao.logic.user.GetPersonalInformationLogic;
import com.solmelio.ydrm.dao.logic.user.LogoutLogic;
import com.solmelio.ydrm.dao.logic.user.UpdateReportLocationLogic;
import com.solmelio.ydrm.dao.logic.user.UserOpreateLocationLogic;
import com.solmelio.ydrm.dao.logic.user.UserSetLocationTimeLogic;
import com.solmelio.ydrm.dao.logic.work.GetReporterAddrLogic;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.main.AppVersionParams;
import com.solmelio.ydrm.dao.model.params.user.GetPersonalInformationParams;
import com.solmelio.ydrm.dao.model.params.user.LogoutParams;
import com.solmelio.ydrm.dao.model.params.user.UpdateReportLocationParams;
import com.solmelio.ydrm.dao.model.params.user.UserOperateLocationParams;
import com.solmelio.ydrm.dao.model.params.user.UserSetLocationTimeParams;
import com.solmelio.ydrm.dao.model.response.user.UserInfoBean;
import com.solmelio.ydrm.dao.model.response.user.VersionUpdateResult;
import com.solmelio.ydrm.dao.model.response.work.AddrResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.user.MeWrapper;

/**
 * 我的Presenter
 */

public class MePresenter extends BasePresenter implements MeWrapper.Presenter {

    private MeWrapper.View mView;

    public MePresenter(Context context, MeWrapper.View mView) {
        super(context);
        this.mView = mView;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        if (TextUtils.equals(requestLogic, UserSetLocationTimeLogic.class.getName())) {
            if (result.status == 200) {
                // userLocationTimeSuccess gets no payload, while the other two location branches
                // pass the reply cast to CommonResponse.
                mView.userLocationTimeSuccess();
            } else {
                mView.handleError(UserSetLocationTimeLogic.class, result.status, result._response);
            }
        } else if (TextUtils.equals(requestLogic, UserOpreateLocationLogic.class.getName())) {
            if (result.status == 200) {
                mView.userOpenLocation((CommonResponse) result);
            } else {
                mView.handleError(UserOpreateLocationLogic.class, result.status, result._response);
            }
        } else if (TextUtils.equals(requestLogic, UpdateReportLocationLogic.class.getName())) {
            if (result.status == 200) {
                mView.updateReportLocationSuccess((CommonResponse) result);
            } else {
                mView.handleError(UpdateReportLocationLogic.class, result.status, result._response);
            }
        } else if (TextUtils.equals(requestLogic, GetPersonalInformationLogic.class.getName())) {
            if (result.status == 200) {
                UserInfoBean bean = (UserInfoBean) result;
                // The view is told only when the reply holds a non-null user info object. A 200
                // reply without one gets neither a success call nor an error call.
                if (bean != null && bean.getUserInfo() != null) {
                    mView.obtainUserInfo((UserInfoBean) result);
                }
            } else {
                mView.handleError(GetPersonalInformationLogic.class, result.status, result._response);
            }
        } else if (TextUtils.equals(requestLogic, AppVersionLogic.class.getName())) {
            if (result._success) {
                mView.handleVersionUpdateResult((VersionUpdateResult) result);
            } else {
                mView.handleError(AppVersionLogic.class, result.status, result._response);
            }
        } else if (TextUtils.equals(requestLogic, GetReporterAddrLogic.class.getName())) {
            if (result._success) {
                // The cast relies on GetReporterAddrLogic producing an AddrResponse.
                mView.handleAddr((AddrResponse) result);
            } else {
                mView.handleError(GetReporterAddrLogic.class, result._responseCode, result._response);
            }
        } else if (TextUtils.equals(requestLogic, LogoutLogic.class.getName())) {
            if (result.status == 200) {
                mView.handleLogout((CommonResponse) result);
            } else {
                mView.handleError(LogoutLogic.class, result.status, result._response);

            }
        }
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);

    }

    @Override
    public void setUserLocationTime(UserSetLocationTimeParams params) {
        // The location methods forward the caller-built params unchanged, and the key strings only
        // label each call to request.
        request(params, "user_set_location_time", UserSetLocationTimeLogic.class);
    }

    @Override
    public void userOperateLocation(UserOperateLocationParams params) {
        request(params, "user_operate_location", UserOpreateLocationLogic.class);
    }

    @Override
    public void updateReportLocation(UpdateReportLocationParams params) {
        request(params, "update_report_location", UpdateReportLocationLogic.class);

    }

    @Override
    public void getPersonalInformation(GetPersonalInformationParams params) {
        // The key here is the params class's name "GetPersonalInformationParams", unlike the
        // snake_case keys used by the other calls.
        request(params, "GetPersonalInformationParams", GetPersonalInformationLogic.class);
    }

    @Override
    public void checkVersion(AppVersionParams param) {
        request(param, "app_update", AppVersionLogic.class);
    }

    @Override
    public void getReportAddr() {
        // No caller input is needed: a fresh CommonParam is sent.
        request(new CommonParam(), "reporter_addr", GetReporterAddrLogic.class);
    }

    @Override
    public void logout() {
        // As in AccountSettingPresenter, the logout params carry only the phone from the cached
        // user info, which must be present.
        LogoutParams params = new LogoutParams();
        params.setTelephone(UserCache.getInstance().getUserInfo().getPhone());
        request(params, "user_logout", LogoutLogic.class);
    }
}
