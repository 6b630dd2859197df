/*
 * Declares three request–callback pairs. checkCanLive reports a CanLiveResponse, while uploadLive
 * and cutOffLive each report a CommonResponse to their own handler.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.model.params.work.CheckCanLiveParams;
import com.solmelio.ydrm.dao.model.params.work.CutOffLiveParams;
import com.solmelio.ydrm.dao.model.params.work.UpdateLiveParams;
import com.solmelio.ydrm.dao.model.response.work.CanLiveResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface LiveDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleCheckCanLive(CanLiveResponse response);
        void handleUploadLive(CommonResponse response);
        void HandleCutOffLive(CommonResponse response);
    }
    interface Presenter extends IBasePresenter {
        void checkCanLive(CheckCanLiveParams params);
        /**
         * uploadLive takes UpdateLiveParams. The checkCanLive and cutOffLive pairs match
         * LivePushWrapper's in both params and response types.
         */
        void uploadLive(UpdateLiveParams params);
        void cutOffLive(CutOffLiveParams params);
    }
}
