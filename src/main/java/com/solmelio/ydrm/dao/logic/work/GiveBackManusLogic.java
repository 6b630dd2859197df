/*
 * Wraps LogicDataManager.giveBackManus as a RequestAction: the constructor takes its
 * GiveBackParams from the Bundle, and invokeLogic queues the action via fireConcurrenceTask with
 * the inherited defaultCallBack.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.GiveBackParams;

public class GiveBackManusLogic extends BaseLogic {
    private GiveBackParams params;

    protected GiveBackManusLogic(Context context, Messenger msger, Bundle bundle) {
        super(context, msger, bundle);
        // Key must match the one the caller stored; a missing key yields null, which is passed on
        // unchanged.
        params = bundle.getParcelable("giveback_manus");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // The manager is looked up when the action runs.
                return LogicDataManager.getInstance(context).giveBackManus(params);
            }
        };
        fireConcurrenceTask(action);

    }
}
