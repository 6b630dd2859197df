/*
 * Sends UpdateLiveParams, taken from the Bundle under "live_upload", to
 * LogicDataManager.updateLive and expects a CommonResponse; invokeLogic builds the RequestAction
 * around defaultCallBack and queues it with fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.UpdateLiveParams;

public class LiveUploadLogic extends BaseLogic {

    private UpdateLiveParams params;

    /**
     * Protected, so instances come from this package or subclasses.
     */
    protected LiveUploadLogic(Context context, Messenger msger, Bundle bundle) {
        super(context, msger, bundle);
        params = bundle.getParcelable("live_upload");
    }

    @Override
    public void invokeLogic() {
        RequestAction<CommonResponse> action = new RequestAction<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // invokeLogic does not call this itself; it runs when the queued action executes.
                return LogicDataManager.getInstance(context).updateLive(params);
            }
        };
        fireConcurrenceTask(action);

    }
}
