/*
 * Hands the CommonParam stored under "notify_read_all" to LogicDataManager.requestNotifyReadAll.
 * invokeLogic wraps that call in a RequestAction typed for BaseResponse and submits it through
 * fireConcurrenceTask, with defaultCallBack attached.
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
 * @decs: 全部已读
 */
public class RequestNotifyReadAllLogic extends BaseLogic {

    private CommonParam params;

    protected RequestNotifyReadAllLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);

        this.params = data.getParcelable("notify_read_all");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // LogicDataManager.getInstance(context) is looked up inside call(), so the manager
                // is obtained when the action runs, not when invokeLogic builds it.
                return LogicDataManager.getInstance(context).requestNotifyReadAll(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
