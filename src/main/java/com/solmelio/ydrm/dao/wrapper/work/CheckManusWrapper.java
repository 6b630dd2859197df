/*
 * Groups four Manus actions behind one presenter. Three of them take MaunsCheckParams, and
 * requestManusCheck takes CmsManusCheckParams.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.model.params.work.CmsManusCheckParams;
import com.solmelio.ydrm.dao.model.params.work.MaunsCheckParams;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface CheckManusWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * All four presenter requests share this single callback, so the callback signature alone
         * does not say which request produced a given CommonResponse.
         */
        void handleSuccess(CommonResponse response);
    }
    interface Presenter extends IBasePresenter {
        void checkManus(MaunsCheckParams parmas);
        void submitManus(MaunsCheckParams param);
        void unPublishManus(MaunsCheckParams param);
        void requestManusCheck(CmsManusCheckParams params);
    }
}
