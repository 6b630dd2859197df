/*
 * Starts a new task. The constructor takes the task parameters out of the incoming Bundle.
 * invokeLogic then wraps a LogicDataManager.addTask call in a RequestAction, built with the
 * inherited defaultCallBack, and hands it to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.AddTaskParams;

/**
 * 发起新任务
 */

public class AddTaskLogic extends BaseLogic {

    private AddTaskParams params;

    protected AddTaskLogic(Context context, Messenger mActivityMessenger, Bundle params) {
        super(context, mActivityMessenger, params);
        // The parameters are read under the key "add_task". If the caller stored nothing there,
        // getParcelable yields null and that null is passed on to addTask.
        this.params = params.getParcelable("add_task");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).addTask(params);
            }
        };
        fireConcurrenceTask(action);
    }

}
