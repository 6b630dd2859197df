/*
 * Loads a list of clues. ClueListParams come from the Bundle key "clue_list", and invokeLogic runs
 * LogicDataManager.requestClueList in a RequestAction typed as ClueListResponse and built with
 * defaultCallBack.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.ClueListParams;
import com.solmelio.ydrm.dao.model.response.work.ClueListResponse;

public class RequestClueListLogic extends BaseLogic {
    private ClueListParams params;

    protected RequestClueListLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        this.params = params.getParcelable("clue_list");
    }

    @Override
    public void invokeLogic() {
        // invokeLogic only builds and submits the action, and requestClueList runs when the task's
        // call() is invoked. The anonymous subclass reaches context and params through the
        // enclosing instance.
        RequestAction<ClueListResponse> action = new RequestAction<ClueListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestClueList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
