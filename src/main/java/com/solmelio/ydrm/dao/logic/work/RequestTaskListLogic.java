/*
 * Takes TaskListParams from the Bundle and, on invokeLogic, submits a RequestAction calling
 * LogicDataManager.requestTaskList(params), typed to TaskListReponse.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.TaskListParams;
import com.solmelio.ydrm.dao.model.response.work.TaskListReponse;

/**
 * <pre>
 *     desc    : 任务列表请求
 * </pre>
 */
public class RequestTaskListLogic extends BaseLogic {

    private TaskListParams params;

    protected RequestTaskListLogic(Context context, Messenger msger, Bundle data) {
        super(context, msger, data);
        // Same params class as the reporter-plan request, but read from "task_list".
        params = data.getParcelable("task_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<TaskListReponse> action = new RequestAction<TaskListReponse>(defaultCallBack) {
            @Override
            public Object call() {
                // LogicDataManager is fetched with getInstance(context) each time call() runs
                // rather than kept in a field.
                return LogicDataManager.getInstance(context).requestTaskList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
