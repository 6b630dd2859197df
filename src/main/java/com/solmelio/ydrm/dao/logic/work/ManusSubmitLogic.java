/*
 * Passes MaunsCheckParams from the Bundle to LogicDataManager.submitContent and expects a
 * CommonResponse, queued as a RequestAction through fireConcurrenceTask.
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

/**
 * 提交稿件
 */
public class ManusSubmitLogic extends BaseLogic {
    private MaunsCheckParams params;

    protected ManusSubmitLogic(Context context, Messenger msger, Bundle bundle) {
        super(context, msger, bundle);
        // ManusUnPublishLogic reads the same "media_details" key and type, so one Bundle can feed
        // either logic.
        params = bundle.getParcelable("media_details");
    }

    @Override
    public void invokeLogic() {
        RequestAction<CommonResponse> action = new RequestAction<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // The call runs when the queued action executes, not inside invokeLogic.
                return LogicDataManager.getInstance(context).submitContent(params);
            }
        };
        fireConcurrenceTask(action);

    }
}
