/*
 * Takes TopicDetailParams from the Bundle and, when invokeLogic runs, queues a RequestAction whose
 * call() returns LogicDataManager.requestTopicInfo(params) as a TopicInfoResponse.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.TopicDetailParams;
import com.solmelio.ydrm.dao.model.response.work.TopicInfoResponse;

/**
 * <pre>
 *     desc    : 选题信息
 * </pre>
 */
public class RequestTopicInfoLogic extends BaseLogic {
    private TopicDetailParams params;
    protected RequestTopicInfoLogic(Context context, Messenger msger, Bundle data) {
        super(context, msger, data);
        // Shares its params type with the topic-detail request, but uses a different key and
        // response type.
        params = data.getParcelable("topic_info");
    }

    @Override
    public void invokeLogic() {
        // call() returns Object, so the TopicInfoResponse argument is not checked against what
        // requestTopicInfo returns.
        RequestAction<TopicInfoResponse> action = new RequestAction<TopicInfoResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestTopicInfo(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
