/*
 * Deletes a task. DeleteTaskParams come from the Bundle under "delete_task". invokeLogic wraps
 * LogicDataManager.deleteTask in a RequestAction built with the inherited defaultCallBack, then
 * passes it to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.DeleteTaskParams;

/**
 * 删除任务
 */

public class DeleteTaskLogic extends BaseLogic {

    private DeleteTaskParams params;

    protected DeleteTaskLogic(Context context, Messenger mActivityMessenger, Bundle params) {
        super(context, mActivityMessenger, params);
        // A null Bundle cannot get past this line, since getParcelable is called on it. An absent
        // "delete_task" entry only leaves params null.
        this.params = params.getParcelable("delete_task");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).deleteTask(params);
            }

        };
        fireConcurrenceTask(action);
    }

}
