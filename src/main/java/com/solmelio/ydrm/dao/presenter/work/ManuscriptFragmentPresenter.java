/*
 * Drives a manuscript and interview-task list screen. Four request methods each send their params
 * with a string key and a logic class through the inherited request. handleReply routes each
 * reply, by its logic class name, to a view handler or to handleError. The two list replies are
 * cast to their response types, while the two interview-change replies reach the view as plain
 * BaseResponse. The view reference is set in the constructor and handed this presenter in start.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestManuscriptListLogic;
import com.solmelio.ydrm.dao.logic.work.RequestMyInterviewReceiveLogic;
import com.solmelio.ydrm.dao.logic.work.RequestMyInterviewStateLogic;
import com.solmelio.ydrm.dao.logic.work.RequestTopicInterviewLogic;
import com.solmelio.ydrm.dao.model.params.work.InterviewReceiveParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewStateParams;
import com.solmelio.ydrm.dao.model.params.work.ManuscriptListParams;
import com.solmelio.ydrm.dao.model.params.work.TopicInterviewParams;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptListResponse;
import com.solmelio.ydrm.dao.model.response.work.TopicInterviewBean;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.ManuscriptFragmentWrapper;

public class ManuscriptFragmentPresenter extends BasePresenter implements ManuscriptFragmentWrapper.Presenter {

    private ManuscriptFragmentWrapper.View mView;

    public ManuscriptFragmentPresenter(Context context, ManuscriptFragmentWrapper.View mView) {
        super(context);
        this.mView = mView;

    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        // The first two names are matched with equalsIgnoreCase called on requestLogic, so
        // requestLogic must not be null here; the later checks call equals on the constant and so
        // accept a null name.
        if (requestLogic.equalsIgnoreCase(RequestManuscriptListLogic.class.getName())) {
            if (result._success) {
                mView.handleListResult((ManuscriptListResponse) result);
            } else {
                mView.handleError(RequestManuscriptListLogic.class, result._responseCode, result._response);
            }
        } else if (requestLogic.equalsIgnoreCase(RequestTopicInterviewLogic.class.getName())) {        //专题采访列表
            if (result._success) {
                mView.handleTaskListResult((TopicInterviewBean) result);
            } else {
                mView.handleError(RequestTopicInterviewLogic.class, result._responseCode, result._response);
            }
        }
        // This and the next check are separate ifs after the chain, but the class names differ, so
        // a reply still triggers at most one handler.
        if (RequestMyInterviewReceiveLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                mView.handleInterviewReceive(result);
            } else {
                mView.handleError(RequestMyInterviewReceiveLogic.class, result._responseCode, result._response);
            }
        }

        if (RequestMyInterviewStateLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                mView.handleInterviewState(result);
            } else {
                mView.handleError(RequestMyInterviewStateLogic.class, result._responseCode, result._response);
            }
        }

    }

    @Override
    public void start() {
        mView.setPresenter(this);
        this.onStart(this.context);
    }

    @Override
    public void stop() {
        this.onStop(this.context);

    }

    @Override
    public void requestManuscriptListResult(ManuscriptListParams param) {
        // The reply arrives back as a ManuscriptListResponse and goes to handleListResult.
        request(param, "topic_manuscript_list", RequestManuscriptListLogic.class);
    }

    //获取采访任务列表
    @Override
    public void requestInterviewTask(TopicInterviewParams params) {
        request(params, "topic_interview_list", RequestTopicInterviewLogic.class);
    }

    @Override
    public void changeInterviewState(InterviewStateParams params) {
        // State and receive changes use separate logic classes, so their replies stay distinct in
        // handleReply even though both reach the view uncast.
        request(params, "my_interview_state", RequestMyInterviewStateLogic.class);
    }

    @Override
    public void changeInterviewReceive(InterviewReceiveParams params) {
        request(params, "my_interview_receive", RequestMyInterviewReceiveLogic.class);
    }
}
