/*
 * Contract for fetching the pending-trial list: getPendingTrialList takes CommonParam, and
 * handlePendingTrialListResult receives a generic BaseResponse.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface CheckWrapper {
    interface View extends IBaseView<Presenter> {
        void handlePendingTrialListResult(BaseResponse response);
    }

    interface Presenter extends IBasePresenter {
        void getPendingTrialList(CommonParam params);
    }
}
