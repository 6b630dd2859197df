/*
 * Login contract. login takes UserLoginParams and is paired with handleLoginSuccess, which
 * receives a LoginBean. checkFirstPass takes CheckFirstLoginParams and is paired with
 * handleCheckFirstPass, which receives a CheckFirstLoginReponse. The only error route this View
 * declares is the inherited IBaseView.handleError.
 */
package com.solmelio.ydrm.dao.wrapper.user;

import com.solmelio.ydrm.dao.model.params.user.CheckFirstLoginParams;
import com.solmelio.ydrm.dao.model.params.user.UserLoginParams;
import com.solmelio.ydrm.dao.model.response.user.CheckFirstLoginReponse;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface UserLoginWrapper {

    interface View extends IBaseView<Presenter> {

        void handleLoginSuccess(LoginBean res);

        void handleCheckFirstPass(CheckFirstLoginReponse body);
    }

    interface Presenter extends IBasePresenter {

        void login(UserLoginParams reqParams);

        void checkFirstPass(CheckFirstLoginParams checkFirstLoginParams);
    }
}
