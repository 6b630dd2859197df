/*
 * Contract for the circulation Manus list: getCirculationManusList takes CommonParam, and
 * handleCirculationManusListResult receives a BaseResponse. It has the same shape as
 * CheckWrapper's pending-trial pair.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface CirculationWrapper {
    interface View extends IBaseView<Presenter> {
        void handleCirculationManusListResult(BaseResponse response);
    }

    interface Presenter extends IBasePresenter {
        void getCirculationManusList(CommonParam params);
    }
}
