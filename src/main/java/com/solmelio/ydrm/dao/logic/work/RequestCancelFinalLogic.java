/*
 * Reads CancelFinalParams from the caller's Bundle under the key "cancelFinal". invokeLogic then
 * wraps LogicDataManager.requestCancelFinal in a RequestAction built with the inherited
 * defaultCallBack and submits it with fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.CancelFinalParams;

/**
 * 撤销终审
 */
public class RequestCancelFinalLogic extends BaseLogic {
    private CancelFinalParams params;

    protected RequestCancelFinalLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // The bare params here is the Bundle argument, which shadows the field. A missing key
        // leaves the field null, and that null is passed on as is.
        this.params = params.getParcelable("cancelFinal");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestCancelFinal(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
