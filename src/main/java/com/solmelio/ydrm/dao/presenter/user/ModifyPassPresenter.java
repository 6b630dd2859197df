/*
 * Handles a password change in three calls: send a verification code, check a code for a
 * telephone, and modify the password. Each call sends params through the inherited request with a
 * key and a logic class. handleReply matches requestLogic against those class names and calls
 * either a payload-free success method on the view or handleError. The view decides the order of
 * the calls. Between calls this presenter keeps no state other than the view reference.
 */
package com.solmelio.ydrm.dao.presenter.user;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.user.CheckVerifyCodeLogic;
import com.solmelio.ydrm.dao.logic.user.ModifyPassWordLogic;
import com.solmelio.ydrm.dao.logic.user.SendVerifyCodeLogic;
import com.solmelio.ydrm.dao.model.params.user.CheckVerifyCodeParams;
import com.solmelio.ydrm.dao.model.params.user.ModifyUserPassParams;
import com.solmelio.ydrm.dao.model.params.user.SendVerifyCodeParams;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.user.ModifyPassWrapper;

public class ModifyPassPresenter extends BasePresenter implements ModifyPassWrapper.Presenter {

    private ModifyPassWrapper.View mView;

    public ModifyPassPresenter(Context context, ModifyPassWrapper.View mView) {
        super(context);
        this.mView = mView;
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
    public void modifyPassWord(ModifyUserPassParams params) {
        request(params, "modify_password", ModifyPassWordLogic.class);

    }

    @Override
    public void sendVerifyCode(SendVerifyCodeParams params) {
        request(params, "send_verify_code", SendVerifyCodeLogic.class);
    }

    @Override
    public void checkVerifyCode(String telephone, String code) {
        // Builds the params from the two raw strings, so callers pass the telephone and code
        // directly rather than a params object.
        CheckVerifyCodeParams params = new CheckVerifyCodeParams();
        params.setCode(code);
        params.setTelephone(telephone);
        request(params, "check_verify_code", CheckVerifyCodeLogic.class);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        if (ModifyPassWordLogic.class.getName().equals(requestLogic)) {
            // Sending a code and modifying the password count status 200 as success, while
            // checking a code uses _success. All three pass status to handleError.
            if (result.status == 200) {
                mView.modifyPassWordSuccess();
            } else {
                mView.handleError(ModifyPassWordLogic.class, result.status, result._response);
            }
        } else if (TextUtils.equals(SendVerifyCodeLogic.class.getName(),requestLogic)){
            if(result.status == 200){
                mView.sendVerifyCodeSuccess();
            }else{
                mView.handleError(SendVerifyCodeLogic.class, result.status, result._response);
            }
        }else if (TextUtils.equals(CheckVerifyCodeLogic.class.getName(),requestLogic)){
            if(result._success){
                mView.checkVerifyCode();
            }else{
                mView.handleError(CheckVerifyCodeLogic.class, result.status, result._response);

            }
        }
    }


}
