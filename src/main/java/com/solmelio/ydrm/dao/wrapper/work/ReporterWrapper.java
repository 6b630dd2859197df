/*
 * Declares a single-call contract: getReporterList takes CommonParam, and the View receives the
 * reporters as a ReporterListBean. ReporterTaskWrapper declares the same pair among its calls.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 记者列表
 */
public interface ReporterWrapper {
    interface View extends IBaseView<Presenter> {
        void handleReporterList(ReporterListBean result);
    }

    interface Presenter extends IBasePresenter {
        void getReporterList(CommonParam param);
    }
}
