/*
 * Fetches, checks and deletes a topic for one detail view. requestTopicDetail and deleteTopic each
 * build a Bundle holding their parameters and the logic class name under request_logic, then call
 * requestData. checkTopic instead passes its parameters, a key and the logic class to request.
 * handleReply matches the returned name against the three logic classes and calls the matching
 * view method on success, or handleError on failure.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestTopicCheckLogic;
import com.solmelio.ydrm.dao.logic.work.RequestTopicDeleteLogic;
import com.solmelio.ydrm.dao.logic.work.RequestTopicDetailLogic;
import com.solmelio.ydrm.dao.model.params.work.TopicCheckParams;
import com.solmelio.ydrm.dao.model.params.work.TopicDeleteParams;
import com.solmelio.ydrm.dao.model.params.work.TopicDetailParams;
import com.solmelio.ydrm.dao.model.response.work.TopicBaseBean;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.TopicDetailWrapper;

public class TopicDetailPresenter extends BasePresenter implements TopicDetailWrapper.Presenter {

    private TopicDetailWrapper.View mView;

    public TopicDetailPresenter(Context context, TopicDetailWrapper.View view) {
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
        if (RequestTopicDetailLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                // The cast assumes a successful detail reply is a TopicBaseBean; check and delete
                // replies are passed on uncast.
                mView.handleTopicDetail((TopicBaseBean) baseResponse);
            } else {
                mView.handleError(RequestTopicDetailLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        } else if (RequestTopicCheckLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                mView.handleCheckTopic(baseResponse);
            } else {
                // Check and delete failures are reported with RequestTopicDetailLogic's class, as
                // detail failures are. The view gets the same class for all three.
                mView.handleError(RequestTopicDetailLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        } else if (RequestTopicDeleteLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                mView.handleDeleteTopic(baseResponse);
            } else {
                mView.handleError(RequestTopicDetailLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        }

    }

    @Override
    public void requestTopicDetail(TopicDetailParams params) {
        Bundle bundle = new Bundle();
        // The detail parameters use key topic_detail_params, and delete uses topic_delete_params;
        // each stores its own logic class name under request_logic.
        bundle.putParcelable("topic_detail_params", params);
        bundle.putString("request_logic", RequestTopicDetailLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void deleteTopic(TopicDeleteParams params) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("topic_delete_params", params);
        bundle.putString("request_logic", RequestTopicDeleteLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void checkTopic(TopicCheckParams params) {
        // Unlike the other two requests, this one goes through request, with key
        // topic_check_params and RequestTopicCheckLogic.
        request(params, "topic_check_params", RequestTopicCheckLogic.class);
    }
}
