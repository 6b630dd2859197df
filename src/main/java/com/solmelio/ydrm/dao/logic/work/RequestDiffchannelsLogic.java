/*
 * Requests per-channel data for a document. DiffchannelsParams come from the Bundle key
 * "Diff_channels", and invokeLogic submits a RequestAction that calls
 * LogicDataManager.requestDiffchannelsList.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.DiffchannelsParams;
import com.solmelio.ydrm.dao.model.response.work.DiffchannelsResponse;

/**
 * 获取发文的不同渠道信息
 */

public class RequestDiffchannelsLogic extends BaseLogic {
    private DiffchannelsParams params;

    protected RequestDiffchannelsLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // Bundle keys are case-sensitive, so the sender must use "Diff_channels" exactly, with its
        // capital D.
        this.params = params.getParcelable("Diff_channels");
    }

    @Override
    public void invokeLogic() {
        // The action's type argument is DiffchannelsResponse, while call() returns the manager's
        // result as Object.
        RequestAction<DiffchannelsResponse> action = new RequestAction<DiffchannelsResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestDiffchannelsList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
