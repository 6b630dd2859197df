/*
 * Connects a reporter-task screen to eight server requests and routes each reply back to it. Each
 * public method hands its parameter object, a string key and a logic class to the inherited
 * request call. handleReply later receives a logic class name with the response and compares it
 * against the same eight classes. On success it calls a view method specific to that request; on
 * failure it calls handleError with the logic class, the response code and the response text.
 * start links the view to this presenter before the inherited onStart step runs.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.DeleteTaskLogic;
import com.solmelio.ydrm.dao.logic.work.RequestInterviewDeleteLogic;
import com.solmelio.ydrm.dao.logic.work.RequestMyInterviewPlanListLogic;
import com.solmelio.ydrm.dao.logic.work.RequestMyInterviewReceiveLogic;
import com.solmelio.ydrm.dao.logic.work.RequestMyInterviewStateLogic;
import com.solmelio.ydrm.dao.logic.work.RequestReporterListLogic;
import com.solmelio.ydrm.dao.logic.work.RequestReporterPlansLogic;
import com.solmelio.ydrm.dao.logic.work.RequestTaskListLogic;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.work.DeleteTaskParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewDetailParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewReceiveParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewStateParams;
import com.solmelio.ydrm.dao.model.params.work.TaskListParams;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterPlansResponse;
import com.solmelio.ydrm.dao.model.response.work.TaskListReponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.ReporterTaskWrapper;

public class ReporterTaskPresenter extends BasePresenter implements ReporterTaskWrapper.Presenter {

    /**
     * Receives every result and error; it is assigned once in the constructor and never replaced.
     */
    private ReporterTaskWrapper.View mView;

    public ReporterTaskPresenter(Context context, ReporterTaskWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void start() {
        // The view is given its presenter first, and only then does the inherited onStart(context)
        // hook run.
        mView.setPresenter(this);
        this.onStart(context);
    }

    @Override
    public void stop() {
        // Only the inherited stop step runs; the view keeps its reference to this presenter.
        onStop(context);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T baseResponse) {
        // Example: a reply tagged with RequestReporterPlansLogic's name and _success true is cast
        // to ReporterPlansResponse and sent to handleReporterPlansList. With _success false, its
        // _responseCode and _response go to handleError.
        if (RequestReporterPlansLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                mView.handleReporterPlansList((ReporterPlansResponse) baseResponse);
            } else {
                mView.handleError(RequestReporterPlansLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        } else if (RequestTaskListLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                mView.handleTaskList((TaskListReponse) baseResponse);
            } else {
                mView.handleError(RequestTaskListLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        } else if (RequestReporterListLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                mView.handleReporterList((ReporterListBean) baseResponse);
            } else {
                mView.handleError(RequestReporterListLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        } else if (RequestInterviewDeleteLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                // The interview delete, interview state, interview receive and task delete
                // successes pass the response on without a cast.
                mView.handleDeleteInterview(baseResponse);
            } else {
                mView.handleError(RequestInterviewDeleteLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        } else if (RequestMyInterviewPlanListLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                // This reply is cast to ReporterPlansResponse, the same type as the reporter plans
                // reply, but it goes to its own view method.
                mView.handleMyInterviewPlanList((ReporterPlansResponse) baseResponse);
            } else {
                mView.handleError(RequestMyInterviewPlanListLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        } else if (RequestMyInterviewStateLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                mView.handleInterviewState(baseResponse);
            } else {
                mView.handleError(RequestMyInterviewStateLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        } else if (RequestMyInterviewReceiveLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                mView.handleInterviewReceive(baseResponse);
            } else {
                mView.handleError(RequestMyInterviewReceiveLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        } else if (DeleteTaskLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                mView.handleDeleteTask(baseResponse);
            } else {
                mView.handleError(DeleteTaskLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        }
    }

    @Override
    public void getReporterList(CommonParam commonParam) {
        // Pairs the parameter object with the key reporter_list and RequestReporterListLogic. That
        // class name is what handleReply tests before calling handleReporterList.
        request(commonParam, "reporter_list", RequestReporterListLogic.class);
    }

    @Override
    public void getReporterPlansList(TaskListParams taskListParams) {
        // getReporterPlansList, getTaskList and getMyInterviewPlanList all take TaskListParams.
        // Only the key and the logic class decide which view method gets the reply.
        request(taskListParams, "reporter_plan", RequestReporterPlansLogic.class);
    }

    @Override
    public void getTaskList(TaskListParams taskListParams) {
        request(taskListParams, "task_list", RequestTaskListLogic.class);
    }

    @Override
    public void deleteInterview(InterviewDetailParams interviewDetailParams) {
        // Uses InterviewDetailParams under interview_delete. A success reaches
        // handleDeleteInterview.
        request(interviewDetailParams, "interview_delete", RequestInterviewDeleteLogic.class);
    }

    @Override
    public void getMyInterviewPlanList(TaskListParams taskListParams) {
        request(taskListParams, "my_interview", RequestMyInterviewPlanListLogic.class);
    }

    @Override
    public void changeInterviewState(InterviewStateParams interviewStateParams) {
        request(interviewStateParams, "my_interview_state", RequestMyInterviewStateLogic.class);
    }

    @Override
    public void changeInterviewReceive(InterviewReceiveParams interviewReceiveParams) {
        request(interviewReceiveParams, "my_interview_receive", RequestMyInterviewReceiveLogic.class);
    }

    @Override
    public void deleteTask(DeleteTaskParams deleteTaskParams) {
        // The key delete_task and DeleteTaskLogic route a success to handleDeleteTask and a
        // failure to handleError with DeleteTaskLogic.
        request(deleteTaskParams, "delete_task", DeleteTaskLogic.class);
    }
}
