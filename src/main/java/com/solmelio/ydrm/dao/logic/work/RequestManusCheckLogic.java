/*
 * Sends a manuscript-check request: the constructor pulls ManusCheckParams from the Bundle under
 * "manus_check", and invokeLogic wraps the LogicDataManager call in a RequestAction that it hands
 * to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.ManusCheckParams;

/**
 * 稿件审核
 */
public class RequestManusCheckLogic extends BaseLogic {
    private ManusCheckParams params;

    protected RequestManusCheckLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // Here params is the Bundle argument, which shadows the field; a missing key makes
        // getParcelable return null, and that null is what call() later passes on.
        this.params = params.getParcelable("manus_check");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestManusCheck(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
