/*
 * Bundles five interview operations, each request paired with a view callback: delete, save,
 * finish, change receive and fetch detail. Four of the callbacks take a plain BaseResponse; only
 * the detail request returns a typed InterviewDetailReponse.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.work.InterviewDetailParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewFinishParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewReceiveParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewSaveParams;
import com.solmelio.ydrm.dao.model.response.work.InterviewDetailReponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface InterviewWrapper {
    interface View extends IBaseView<Presenter>{
        void handleDeleteInterview(BaseResponse baseResponse);
        void handleSaveInterview(BaseResponse baseResponse);
        void handleFinishInterview(BaseResponse baseResponse);
        void handleInterviewReceive(BaseResponse response);
        void handleInterviewDetail(InterviewDetailReponse response);

    }
    interface Presenter extends IBasePresenter{
        /**
         * Deletion takes InterviewDetailParams, the same type getInterviewDetail takes, so one
         * params object can be passed to both calls.
         */
        void deleteInterview(InterviewDetailParams body);
        void saveInterview(InterviewSaveParams body);
        void finishInterview(InterviewFinishParams body);
        void changeInterviewReceive(InterviewReceiveParams receiveParams);
        void getInterviewDetail(InterviewDetailParams body);

    }
}
