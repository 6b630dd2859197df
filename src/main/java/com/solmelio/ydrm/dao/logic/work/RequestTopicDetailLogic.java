/*
 * Reads TopicDetailParams from the Bundle and, on invokeLogic, submits a RequestAction calling
 * LogicDataManager.requestTopicDetail(params), typed to TopicBaseBean.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.TopicDetailParams;
import com.solmelio.ydrm.dao.model.response.work.TopicBaseBean;

/**
 * <pre>
 *     desc    : 选题详情
 * </pre>
 */
public class RequestTopicDetailLogic  extends BaseLogic {

    private TopicDetailParams params;
    protected RequestTopicDetailLogic(Context context, Messenger msger, Bundle data) {
        super(context, msger, data);
        // The topic-info request reads the same params class but from "topic_info"; here the key
        // is "topic_detail_params", so one Bundle can carry both without clashing.
        params = data.getParcelable("topic_detail_params");
    }

    @Override
    public void invokeLogic() {
        RequestAction<TopicBaseBean> action = new RequestAction<TopicBaseBean>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestTopicDetail(params);
            }
        };
        // Submission is left to BaseLogic's fireConcurrenceTask.
        fireConcurrenceTask(action);
    }
}
