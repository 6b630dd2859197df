/*
 * Deletes a clue. ClueDetailDeleteParams come from the Bundle key "clue_delete_params", and
 * invokeLogic queues a RequestAction, typed as BaseResponse, whose call() runs
 * LogicDataManager.deleteClue.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.ClueDetailDeleteParams;

/**
 * 删除线索
 */

public class RequestDeleteClueLogic extends BaseLogic {
    private ClueDetailDeleteParams params;

    protected RequestDeleteClueLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // The params are read once, at construction. If the key is absent, getParcelable returns
        // null, and that null is forwarded to deleteClue unchanged.
        this.params = params.getParcelable("clue_delete_params");
    }

    @Override
    public void invokeLogic() {
        // Each invokeLogic call builds a new action, so repeating it issues the delete again.
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).deleteClue(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
