/*
 * Declares the contract for a reporter task screen: plans, tasks, reporters, interview plans,
 * interview deletion, interview state and receive changes, and task deletion. Three of the eight
 * Presenter calls take TaskListParams. Two View handlers both receive ReporterPlansResponse, so an
 * implementation cannot tell those two results apart by type alone and must call the handler that
 * matches the request.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.work.DeleteTaskParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewDetailParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewReceiveParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewStateParams;
import com.solmelio.ydrm.dao.model.params.work.TaskListParams;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterPlansResponse;
import com.solmelio.ydrm.dao.model.response.work.TaskListReponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 记者计划、任务列表与约访
 */
public interface ReporterTaskWrapper {
    interface View extends IBaseView<Presenter> {
        void handleReporterPlansList(ReporterPlansResponse result);
        void handleTaskList(TaskListReponse result);
        void handleReporterList(ReporterListBean result);
        void handleDeleteInterview(BaseResponse result);
        void handleMyInterviewPlanList(ReporterPlansResponse result);
        void handleInterviewState(BaseResponse result);
        void handleInterviewReceive(BaseResponse result);
        void handleDeleteTask(BaseResponse result);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Takes the shared CommonParam, with the same signature as ReporterWrapper's
         * getReporterList.
         */
        void getReporterList(CommonParam commonParam);
        void getReporterPlansList(TaskListParams taskListParams);
        void getTaskList(TaskListParams taskListParams);
        /**
         * Deletes an interview using InterviewDetailParams; deleteTask below takes a different
         * class, DeleteTaskParams.
         */
        void deleteInterview(InterviewDetailParams interviewDetailParams);
        void getMyInterviewPlanList(TaskListParams taskListParams);
        void changeInterviewState(InterviewStateParams interviewStateParams);
        void changeInterviewReceive(InterviewReceiveParams interviewReceiveParams);
        void deleteTask(DeleteTaskParams deleteTaskParams);
    }
}
