/*
 * Declares a one-call contract: getResidueTime takes ResidueParams, and the View receives the
 * remaining time as a ResidueTimeResponse.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.model.params.work.ResidueParams;
import com.solmelio.ydrm.dao.model.response.work.ResidueTimeResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 工作台：剩余时长
 */
public interface WorkFragmentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleResidueTime(ResidueTimeResponse result);
    }

    interface Presenter extends IBasePresenter {
        void getResidueTime(ResidueParams params);
    }
}
