/*
 * Connects a login view to two requests, user login and a first-login password check, each sent
 * through the base class's request helper with a key and a logic class. Replies come back into
 * handleReply, which picks the branch by comparing the reply's tag with each logic class's name.
 * It then calls the matching view callback or handleError. start registers this presenter on the
 * view and then calls onStart.
 */
package com.solmelio.ydrm.dao.presenter.user;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.user.CheckFirstLoginLogic;
import com.solmelio.ydrm.dao.logic.user.UserLoginLogic;
import com.solmelio.ydrm.dao.model.params.user.CheckFirstLoginParams;
import com.solmelio.ydrm.dao.model.params.user.UserLoginParams;
import com.solmelio.ydrm.dao.model.response.user.CheckFirstLoginReponse;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.user.UserLoginWrapper;

public class UserLoginPresenter extends BasePresenter implements UserLoginWrapper.Presenter {

    private UserLoginWrapper.View mView;

    public UserLoginPresenter(Context context,UserLoginWrapper.View userLoginView) {
        super(context);
        this.mView = userLoginView;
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
    protected  <T extends BaseResponse> void handleReply(String requestLogic, T aReply) {
        // A login counts as a success only when status is exactly 200; _success is not consulted
        // here, and any other status, such as 401, goes to handleError.
        if (UserLoginLogic.class.getName().equals(requestLogic)) { //用户登录
            if (aReply.status == 200) {
                // The cast assumes the login logic replies with a LoginBean; any other type throws
                // ClassCastException.
                mView.handleLoginSuccess((LoginBean)aReply);
            } else {
                mView.handleError(UserLoginLogic.class, aReply.status, aReply._response);
            }
        }
        //第一次登录校验密码
        else if (CheckFirstLoginLogic.class.getName().equals(requestLogic)){
            // Unlike login, this check goes by _success and ignores status.
            if(aReply._success){
                mView.handleCheckFirstPass((CheckFirstLoginReponse)aReply);
            } else {
                mView.handleError(CheckFirstLoginLogic.class, aReply.status, aReply._response);
            }
        }
    }

    @Override
    public void login(UserLoginParams param) {
        request(param, "user_login", UserLoginLogic.class);
    }

    @Override
    public void checkFirstPass(CheckFirstLoginParams param) {
        request(param, "check_first_login", CheckFirstLoginLogic.class);
    }
}
