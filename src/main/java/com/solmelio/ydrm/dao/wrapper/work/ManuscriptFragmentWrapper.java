/*
 * Declares the View and Presenter contract for a screen that lists manuscripts and interview tasks
 * and can change an interview's state or receive status. Each of the four Presenter requests takes
 * its own params class. List data arrives as ManuscriptListResponse and TopicInterviewBean, and
 * the two state changes return a plain BaseResponse to two separate handlers.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.work.InterviewReceiveParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewStateParams;
import com.solmelio.ydrm.dao.model.params.work.ManuscriptListParams;
import com.solmelio.ydrm.dao.model.params.work.TopicInterviewParams;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptListResponse;
import com.solmelio.ydrm.dao.model.response.work.TopicInterviewBean;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 专题下的稿件列表与采访任务列表
 */
public interface ManuscriptFragmentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleListResult(ManuscriptListResponse result);
        void handleTaskListResult(TopicInterviewBean result);
        void handleInterviewState(BaseResponse result);
        void handleInterviewReceive(BaseResponse result);
    }

    interface Presenter extends IBasePresenter {
        void requestManuscriptListResult(ManuscriptListParams param);
        void requestInterviewTask(TopicInterviewParams params);
        void changeInterviewState(InterviewStateParams params);
        void changeInterviewReceive(InterviewReceiveParams params);
    }
}
