/*
 * Cancels a review check for one manuscript. The constructor pulls ManscriptDetailParams from the
 * Bundle key "manus_cancle_check", and invokeLogic queues a RequestAction whose call() runs
 * LogicDataManager.requestCancleCheck with them.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptResponse;

/**
 * 撤销复审
 */
public class RequestCancleCheckLogic extends BaseLogic {
    private ManscriptDetailParams params;

    protected RequestCancleCheckLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // The key must match the sender's key exactly, spelling included. Otherwise getParcelable
        // returns null, and that null reaches requestCancleCheck.
        this.params = params.getParcelable("manus_cancle_check");
    }

    @Override
    public void invokeLogic() {
        RequestAction<ManuscriptResponse> action = new RequestAction<ManuscriptResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestCancleCheck(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
