/*
 * Reads TopicListParams from the Bundle and, when invokeLogic runs, submits a RequestAction whose
 * call() asks LogicDataManager for the topic list, typed as TopicListResponse.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.TopicListParams;
import com.solmelio.ydrm.dao.model.response.work.TopicListResponse;

/**
 * <pre>
 *     desc    : 选题列表
 * </pre>
 */
public class RequestTopicListLogic extends BaseLogic {


    private TopicListParams params;
    protected RequestTopicListLogic(Context context, Messenger msger, Bundle data) {
        super(context, msger, data);
        // The stored Parcelable must be a TopicListParams; another type under "topic_list" throws
        // ClassCastException on this assignment.
        params = data.getParcelable("topic_list");
    }

    @Override
    public void invokeLogic() {
        // Bound to the inherited defaultCallBack, as in the other request logics here.
        RequestAction<TopicListResponse> action = new RequestAction<TopicListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestTopicList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
