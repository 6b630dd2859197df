/*
 * Reads TopicInterviewParams from the Bundle and, on invokeLogic, queues a RequestAction whose
 * call() fetches the topic's interview list from LogicDataManager as a TopicInterviewBean.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.TopicInterviewParams;
import com.solmelio.ydrm.dao.model.response.work.TopicInterviewBean;

/**
 * <pre>
 *     desc    : 选题采访列表
 * </pre>
 */
public class RequestTopicInterviewLogic extends BaseLogic {

    private TopicInterviewParams params;
    /**
     * data must be non-null, since getParcelable is called on it right after super(); an absent
     * "topic_interview_list" entry yields null params.
     */
    protected RequestTopicInterviewLogic(Context context, Messenger msger, Bundle data) {
        super(context, msger, data);
        params = data.getParcelable("topic_interview_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<TopicInterviewBean> action = new RequestAction<TopicInterviewBean>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestTopicInterviewList(params);
            }
        };
        // fireConcurrenceTask, inherited from BaseLogic, takes the action from here.
        fireConcurrenceTask(action);
    }
}
