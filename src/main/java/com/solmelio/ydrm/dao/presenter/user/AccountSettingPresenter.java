/*
 * Account settings: it uploads a new head image and logs the user out, passing results to the
 * view. Both calls go through the inherited request with a params object, a string key and the
 * logic class. handleReply compares requestLogic with each class name and treats status 200 as
 * success. Any other status goes to handleError along with the raw response. logout reads the
 * phone number from the cached user info, so that cache has to hold user info when logout runs.
 */
package com.solmelio.ydrm.dao.presenter.user;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.logic.user.LogoutLogic;
import com.solmelio.ydrm.dao.logic.user.UpdateHeadImgLogic;
import com.solmelio.ydrm.dao.model.params.user.LogoutParams;
import com.solmelio.ydrm.dao.model.params.user.UpdateHeadImgParams;
import com.solmelio.ydrm.dao.model.response.user.UpdateHeadBean;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.user.AccountSettingWrapper;

/**
 * 账号设置表
 */
public class AccountSettingPresenter extends BasePresenter implements AccountSettingWrapper.Presenter {

    private AccountSettingWrapper.View mView;

    public AccountSettingPresenter(Context context, AccountSettingWrapper.View mView) {
        super(context);
        this.mView = mView;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        if (TextUtils.equals(requestLogic, UpdateHeadImgLogic.class.getName())) {
            if (result.status == 200) {
                mView.obtainUploadHeadimg((UpdateHeadBean) result);
            } else {
                mView.handleError(UpdateHeadImgLogic.class, result.status, result._response);
            }
        }

        if (TextUtils.equals(requestLogic, LogoutLogic.class.getName())) {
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
    public void uploadHeadimg(UpdateHeadImgParams params) {
        // The key string "UpdateHeadImgLogic" is passed alongside the class it names.
        request(params, "UpdateHeadImgLogic", UpdateHeadImgLogic.class);
    }

    @Override
    public void logout() {
        // The logout request carries only the telephone, read from the user cache singleton.
        LogoutParams params = new LogoutParams();
        params.setTelephone(UserCache.getInstance().getUserInfo().getPhone());
        request(params, "user_logout", LogoutLogic.class);
    }
}
