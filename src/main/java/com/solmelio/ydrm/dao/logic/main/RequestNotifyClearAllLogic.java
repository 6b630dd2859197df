/*
 * Passes the CommonParam under "notify_clear_all" to LogicDataManager.requestNotifyClearAll.
 * invokeLogic wraps that call in a RequestAction typed for BaseResponse and hands it to
 * fireConcurrenceTask with defaultCallBack.
 */
package com.solmelio.ydrm.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.CommonParam;

/**
 * @decs: 清空通知
 */
public class RequestNotifyClearAllLogic extends BaseLogic {

    private CommonParam params;

    protected RequestNotifyClearAllLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);

        this.params = data.getParcelable("notify_clear_all");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The anonymous action captures this instance, so params and context are read from
                // it when call() eventually runs.
                return LogicDataManager.getInstance(context).requestNotifyClearAll(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
