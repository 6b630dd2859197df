/*
 * Loads a topic, saves it and fetches departments for one edit view. Each public method passes its
 * parameters, a key and a logic class to the inherited request call. handleReply matches the
 * returned logic name against RequestTopicInfoLogic, RequestTopicSaveLogic and
 * RequestWorkDeptLogic. Successes go to handleTopicInfo, handleSaveTopic or handleWorkDept;
 * failures go to handleError with the matching class.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestTopicInfoLogic;
import com.solmelio.ydrm.dao.logic.work.RequestTopicSaveLogic;
import com.solmelio.ydrm.dao.logic.work.RequestWorkDeptLogic;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.work.TopicDetailParams;
import com.solmelio.ydrm.dao.model.params.work.TopicSaveParams;
import com.solmelio.ydrm.dao.model.response.work.TopicInfoResponse;
import com.solmelio.ydrm.dao.model.response.work.WorkDeptReponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.TopicEditNewActivityWrapper;

public class TopicEditNewActivityPresenter extends BasePresenter implements TopicEditNewActivityWrapper.Presenter {

    private TopicEditNewActivityWrapper.View mView;

    public TopicEditNewActivityPresenter(Context context, TopicEditNewActivityWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        this.onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T baseResponse) {
        // A logic name that matches none of the three classes is ignored.
        if (RequestTopicInfoLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                // The cast assumes a successful info reply is a TopicInfoResponse.
                mView.handleTopicInfo((TopicInfoResponse) baseResponse);
            } else {
                mView.handleError(RequestTopicInfoLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        } else if (RequestTopicSaveLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                // The save reply is passed on as the base response type, without a cast.
                mView.handleSaveTopic(baseResponse);
            } else {
                mView.handleError(RequestTopicSaveLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        } else if (RequestWorkDeptLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                // The cast assumes a successful department reply is a WorkDeptReponse.
                mView.handleWorkDept((WorkDeptReponse) baseResponse);
            } else {
                mView.handleError(RequestWorkDeptLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        }

    }

    @Override
    public void requestTopicInfo(TopicDetailParams params) {
        // Uses the same topic_info key and RequestTopicInfoLogic as TopicEditActivityPresenter.
        request(params, "topic_info", RequestTopicInfoLogic.class);
    }

    @Override
    public void saveTopic(TopicSaveParams params) {
        // Save parameters go under topic_save; a failure reaches handleError with
        // RequestTopicSaveLogic.
        request(params, "topic_save", RequestTopicSaveLogic.class);
    }

    @Override
    public void getWorkDept(CommonParam params) {
        // Departments are requested with a CommonParam under the key work_dept.
        request(params, "work_dept", RequestWorkDeptLogic.class);
    }
}
