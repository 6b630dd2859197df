/*
 * Loads topic information for a topic edit view. requestTopicInfo passes TopicDetailParams, the
 * key topic_info and RequestTopicInfoLogic to the inherited request call. handleReply casts a
 * matching success to TopicInfoResponse for handleTopicInfo, or passes the response code and text
 * to handleError.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestTopicInfoLogic;
import com.solmelio.ydrm.dao.model.params.work.TopicDetailParams;
import com.solmelio.ydrm.dao.model.response.work.TopicInfoResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.TopicEditActivityWrapper;

public class TopicEditActivityPresenter extends BasePresenter implements TopicEditActivityWrapper.Presenter {

    private TopicEditActivityWrapper.View mView;

    public TopicEditActivityPresenter(Context context, TopicEditActivityWrapper.View view) {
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
        // Only RequestTopicInfoLogic replies are handled; any other name is ignored with no
        // callback.
        if (RequestTopicInfoLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                mView.handleTopicInfo((TopicInfoResponse) baseResponse);
            } else {
                mView.handleError(RequestTopicInfoLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        }

    }

    @Override
    public void requestTopicInfo(TopicDetailParams params) {
        // TopicEditNewActivityPresenter uses the same key and logic class, so both screens issue
        // the same topic info request.
        request(params, "topic_info", RequestTopicInfoLogic.class);
    }
}
