/*
 * Loads TopicDeleteParams from the Bundle; invokeLogic queues a RequestAction whose call() asks
 * LogicDataManager to delete the topic, with only a BaseResponse expected in return.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.TopicDeleteParams;

/**
 * <pre>
 *     desc    : 删除选题
 * </pre>
 */
public class RequestTopicDeleteLogic extends BaseLogic {

    /**
     * Left package-private, unlike most params fields here, so same-package code can reach it
     * directly.
     */
    TopicDeleteParams params;
    protected RequestTopicDeleteLogic(Context context, Messenger msger, Bundle data) {
        super(context, msger, data);
        // A missing "topic_delete_params" entry leaves params null for requestTopicDelete.
        params = data.getParcelable("topic_delete_params");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestTopicDelete(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
