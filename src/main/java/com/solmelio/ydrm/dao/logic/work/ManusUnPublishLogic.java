/*
 * Calls LogicDataManager.unPublish with MaunsCheckParams taken from the Bundle and expects a
 * CommonResponse; the constructor captures the params, and invokeLogic later wraps the call in a
 * RequestAction bound to defaultCallBack and queues it.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.MaunsCheckParams;

public class ManusUnPublishLogic extends BaseLogic {
    private MaunsCheckParams params;

    protected ManusUnPublishLogic(Context context, Messenger msger, Bundle bundle) {
        super(context, msger, bundle);
        // Same key and type as ManusSubmitLogic; a Bundle without it leaves params null.
        params = bundle.getParcelable("media_details");
    }

    @Override
    public void invokeLogic() {
        RequestAction<CommonResponse> action = new RequestAction<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).unPublish(params);
            }
        };
        fireConcurrenceTask(action);

    }
}
