/*
 * Account settings contract. uploadHeadimg sends UpdateHeadImgParams, and the view receives an
 * UpdateHeadBean in obtainUploadHeadimg. logout takes no arguments and is paired with
 * handleLogout, which receives a CommonResponse.
 */
package com.solmelio.ydrm.dao.wrapper.user;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.model.params.user.UpdateHeadImgParams;
import com.solmelio.ydrm.dao.model.response.user.UpdateHeadBean;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface AccountSettingWrapper {

    interface View extends IBaseView<Presenter> {

        void obtainUploadHeadimg(UpdateHeadBean updateHeadBean);

        void handleLogout(CommonResponse res);
    }

    interface Presenter extends IBasePresenter {

        void uploadHeadimg(UpdateHeadImgParams heardImgParams);

        void logout();
    }
}
