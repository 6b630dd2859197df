/*
 * Declares the contract between a manuscript detail screen and its presenter, with View typed on
 * this Presenter through IBaseView. The Presenter has four requests: detail, check, cancel check
 * and checker list. The View has four handlers, which receive a ManuscriptResponse, two
 * BaseResponse results and a ReporterListBean.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.solmelio.ydrm.dao.model.params.work.ManusCheckParams;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptResponse;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 稿件详情：详情、审核、撤销复审、审核人列表
 */
public interface ManuscriptDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleManuscriptDetailResult(ManuscriptResponse response);
        void handleManusCheck(BaseResponse response);
        void handleCancleCheck(BaseResponse response);
        void handleCheckerList(ReporterListBean response);
    }

    interface Presenter extends IBasePresenter {
        void requestManuscriptDetailResult(ManscriptDetailParams params);
        void requestManusCheck(ManusCheckParams params);
        void requestCancleCheckResult(ManscriptDetailParams params);
        /**
         * Takes the shared CommonParam rather than a work-specific params class.
         */
        void getCheckerList(CommonParam param);
    }
}
