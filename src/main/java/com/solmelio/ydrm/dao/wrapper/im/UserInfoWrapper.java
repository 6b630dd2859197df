/*
 * User-info contract with two requests. getPersonalInformation takes GetPersonalInformationParams
 * and is paired with handleGetUserInfo, which receives a UserInfoBean. addTopContact takes
 * AddTopicContactParams and is paired with handleAddTopContact, which receives a plain
 * BaseResponse.
 */
package com.solmelio.ydrm.dao.wrapper.im;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.im.AddTopicContactParams;
import com.solmelio.ydrm.dao.model.params.user.GetPersonalInformationParams;
import com.solmelio.ydrm.dao.model.response.user.UserInfoBean;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface UserInfoWrapper {

    interface View extends IBaseView<Presenter> {

        void handleGetUserInfo(UserInfoBean res);

        void handleAddTopContact(BaseResponse res);
    }

    interface Presenter extends IBasePresenter {

        void getPersonalInformation(GetPersonalInformationParams reqParams);

        void addTopContact(AddTopicContactParams reqParams);
    }
}
