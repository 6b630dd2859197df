/*
 * Contract for giving back a Manus: giveBackManus takes GiveBackParams, and the outcome reaches
 * handleGiveback as a BaseResponse.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.work.GiveBackParams;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface GiveBackWrapper {
    interface View extends IBaseView<Presenter> {
        void handleGiveback(BaseResponse response);
    }
    interface Presenter extends IBasePresenter {
        void giveBackManus(GiveBackParams parmas);
    }
}
