/*
 * Declares two request–callback pairs, checkCanLive and cutOffLive, with the same params and
 * response types as in LiveDetailWrapper.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.model.params.work.CheckCanLiveParams;
import com.solmelio.ydrm.dao.model.params.work.CutOffLiveParams;
import com.solmelio.ydrm.dao.model.response.work.CanLiveResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface LivePushWrapper {
    interface View extends IBaseView<Presenter> {
        void handleCheckCanLive(CanLiveResponse response);

        /**
         * Cutting off returns the generic CommonResponse, while the check returns the typed
         * CanLiveResponse.
         */
        void HandleCutOffLive(CommonResponse response);
    }

    interface Presenter extends IBasePresenter {
        void checkCanLive(CheckCanLiveParams params);

        void cutOffLive(CutOffLiveParams params);
    }
}
