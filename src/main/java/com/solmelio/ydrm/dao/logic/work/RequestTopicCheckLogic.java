/*
 * Reads TopicCheckParams from the Bundle, then invokeLogic queues a RequestAction whose call()
 * sends the topic review through LogicDataManager.requestTopicCheck and expects a BaseResponse.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.TopicCheckParams;

/**
 * <pre>
 *     desc    : 选题审核
 * </pre>
 */
public class RequestTopicCheckLogic extends BaseLogic {

    /**
     * Package-private rather than private, so other classes in this package can read or replace it
     * before invokeLogic.
     */
    TopicCheckParams params;
    protected RequestTopicCheckLogic(Context context, Messenger msger, Bundle data) {
        super(context, msger, data);
        // Null when "topic_check_params" is absent.
        params = data.getParcelable("topic_check_params");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestTopicCheck(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
