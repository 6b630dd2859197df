/*
 * Reads MaunsCheckParams under "check_manus" and sends them to LogicDataManager.doPublish,
 * expecting a CommonResponse; invokeLogic wraps that call in a RequestAction on defaultCallBack
 * and passes it to fireConcurrenceTask.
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

public class NewsMediaCheckLogic extends BaseLogic {

    private MaunsCheckParams params;

    protected NewsMediaCheckLogic(Context context, Messenger msger, Bundle bundle) {
        super(context, msger, bundle);
        // Same params type as the submit and unpublish logics but a different key, so the caller
        // must store it under "check_manus" for this one.
        params = bundle.getParcelable("check_manus");
    }

    @Override
    public void invokeLogic() {
        RequestAction<CommonResponse> action = new RequestAction<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).doPublish(params);
            }
        };
        fireConcurrenceTask(action);

    }
}
