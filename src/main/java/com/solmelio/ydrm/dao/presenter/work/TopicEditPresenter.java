/*
 * Presenter for the topic edit screen: it sends topic-save and work-department requests through
 * the base presenter's request helper and routes each reply back to the view. Replies reach
 * handleReply tagged with a logic class name, which picks the view callback, and a failed reply
 * goes to handleError with that class, its response code and body. start must run first so the
 * view holds this presenter and the base onStart runs with the context.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestTopicSaveLogic;
import com.solmelio.ydrm.dao.logic.work.RequestWorkDeptLogic;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.work.TopicSaveParams;
import com.solmelio.ydrm.dao.model.response.work.WorkDeptReponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.TopicEditWrapper;

public class TopicEditPresenter extends BasePresenter implements TopicEditWrapper.Presenter {
    private TopicEditWrapper.View mView;

    public TopicEditPresenter(Context context, TopicEditWrapper.View mView) {
        super(context);
        this.mView = mView;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        // Only replies from the two logic classes are handled; a reply tagged with any other name
        // is ignored.
        if (RequestTopicSaveLogic.class.getName().equals(requestLogic)) {
            if (result._success)
                mView.handleSaveTopic(result);
            else mView.handleError(RequestTopicSaveLogic.class, result._responseCode,
                    result._response);
        } else if (RequestWorkDeptLogic.class.getName().equals(requestLogic)) {
            // The cast relies on the department reply being a WorkDeptReponse, while the save
            // reply is passed on as a plain BaseResponse.
            if (result._success)
                mView.handleWorkDept((WorkDeptReponse) result);
            else mView.handleError(RequestWorkDeptLogic.class, result._responseCode,
                    result._response);
        }
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void saveTopic(TopicSaveParams params) {
        request(params, "topic_save", RequestTopicSaveLogic.class);
    }

    @Override
    public void getWorkDept(CommonParam params) {
        request(params, "work_dept", RequestWorkDeptLogic.class);
    }
}
