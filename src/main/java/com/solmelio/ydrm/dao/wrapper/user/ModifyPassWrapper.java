/*
 * Password change contract with three requests: send a verification code, check a phone and code
 * pair, and modify the password with ModifyUserPassParams. Each request has a no-argument view
 * callback. The presenter's checkVerifyCode has the same name as the view's, differing only in its
 * parameters.
 */
package com.solmelio.ydrm.dao.wrapper.user;

import com.solmelio.ydrm.dao.model.params.user.ModifyUserPassParams;
import com.solmelio.ydrm.dao.model.params.user.SendVerifyCodeParams;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface ModifyPassWrapper {

    interface View extends IBaseView<Presenter> {

        void modifyPassWordSuccess();

        void sendVerifyCodeSuccess();

        void checkVerifyCode();
    }

    interface Presenter extends IBasePresenter {

        void sendVerifyCode(SendVerifyCodeParams reqParams);

        void checkVerifyCode(String phone, String code);

        void modifyPassWord(ModifyUserPassParams params);
    }
}
