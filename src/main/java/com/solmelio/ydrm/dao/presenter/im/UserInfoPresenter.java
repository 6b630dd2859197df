/*
 * Requests a user's personal information and adds top contacts through the base presenter, then
 * sends each reply to the view according to its logic class name. Status 200 passes the result to
 * the view; any other status goes to handleError with that logic class, the status and the raw
 * _response. start hands this presenter to the view before the base onStart runs.
 */
package com.solmelio.ydrm.dao.presenter.im;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.im.AddTopContactLogic;
import com.solmelio.ydrm.dao.logic.user.GetPersonalInformationLogic;
import com.solmelio.ydrm.dao.model.params.im.AddTopicContactParams;
import com.solmelio.ydrm.dao.model.params.user.GetPersonalInformationParams;
import com.solmelio.ydrm.dao.model.response.user.UserInfoBean;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.im.UserInfoWrapper;

public class UserInfoPresenter extends BasePresenter implements UserInfoWrapper.Presenter {
    private UserInfoWrapper.View mView;

    public UserInfoPresenter(Context context, UserInfoWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(this.context);
    }

    @Override
    public void stop() {
        onStop(this.context);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        if (TextUtils.equals(requestLogic, GetPersonalInformationLogic.class.getName())) {
            if (result.status == 200) {
                UserInfoBean userInfoBean = (UserInfoBean) result;
                // On status 200 with no user info, the view gets no callback at all, neither a
                // result nor an error.
                if (userInfoBean != null && userInfoBean.getUserInfo() != null) {
                    mView.handleGetUserInfo((UserInfoBean) result);
                }
            } else {
                mView.handleError(GetPersonalInformationLogic.class, result.status, result._response);
            }
        } else if (TextUtils.equals(requestLogic, AddTopContactLogic.class.getName())) {
            if (result.status == 200) {
                // The reply is passed on as a plain BaseResponse, with no cast to a result type.
                mView.handleAddTopContact(result);
            } else {
                mView.handleError(AddTopContactLogic.class, result.status, result._response);
            }
        }
    }

    @Override
    public void getPersonalInformation(GetPersonalInformationParams params) {
        // The reply comes back through handleReply, where it is matched against
        // GetPersonalInformationLogic's class name.
        request(params, "GetPersonalInformationParams", GetPersonalInformationLogic.class);
    }

    @Override
    public void addTopContact(AddTopicContactParams params) {
        // Uses the "add_top_contact" key; handleReply matches the reply against
        // AddTopContactLogic's class name.
        request(params, "add_top_contact", AddTopContactLogic.class);
    }
}
