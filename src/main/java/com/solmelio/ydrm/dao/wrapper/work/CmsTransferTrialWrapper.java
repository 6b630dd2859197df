/*
 * Combines a transfer-trial submission with two person lookups. The submission takes
 * CmsReviewParams and reports a BaseResponse, while each lookup has its own typed response.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.work.CmsCheckPersonParams;
import com.solmelio.ydrm.dao.model.params.work.CmsReviewParams;
import com.solmelio.ydrm.dao.model.response.work.CmsCheckListResponse;
import com.solmelio.ydrm.dao.model.response.work.CmsCommonCheckListResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface CmsTransferTrialWrapper {
    interface View extends IBaseView<Presenter> {
        void handleMTransferTrial(BaseResponse response);

        void handleCheckPerson(CmsCheckListResponse response);

        void handleCommonCheckPerson(CmsCommonCheckListResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestTransferTrial(CmsReviewParams parmas);

        void requestCheckPerson(CmsCheckPersonParams parmas);

        /**
         * Takes the same CmsCheckPersonParams as requestCheckPerson, but its result goes to
         * handleCommonCheckPerson as CmsCommonCheckListResponse instead of CmsCheckListResponse.
         */
        void requestCommonCheckPerson(CmsCheckPersonParams parmas);
    }
}
