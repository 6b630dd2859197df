/*
 * Passes ResourceParams from the Bundle to LogicDataManager.renameResource and expects a
 * CommonResponse; invokeLogic queues the call as a RequestAction with defaultCallBack through
 * fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.ResourceParams;

/**
 * 文件重命名
 */
public class ReNameResourceLogic extends BaseLogic {

    private ResourceParams params;

    protected ReNameResourceLogic(Context context, Messenger msger, Bundle bundle) {
        super(context, msger, bundle);

        // The generic key "resource" must match what the caller stored; if absent, params stays
        // null.
        params = bundle.getParcelable("resource");
    }


    @Override
    public void invokeLogic() {
        RequestAction<CommonResponse> action = new RequestAction<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The manager is fetched when the action runs, not at construction.
                return LogicDataManager.getInstance(context).renameResource(params);
            }
        };

        fireConcurrenceTask(action);
    }

}
