/*
 * Contract for a cancel-final request: the presenter sends CancelFinalParams, and
 * handleCancelFinal receives a generic BaseResponse, so any payload has to be read from that base
 * type.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.work.CancelFinalParams;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface CancelFinalWrapper {
    interface View extends IBaseView<Presenter> {
        void handleCancelFinal(BaseResponse response);
    }
    interface Presenter extends IBasePresenter {
        void requestCancelFinal(CancelFinalParams param);
    }
}
