/*
 * Extracts TaskListParams from the Bundle and, on invokeLogic, sends
 * LogicDataManager.requestReportPlanList(params) through a RequestAction typed to
 * ReporterPlansResponse. It reuses the params class of the task-list request, stored under a
 * different key.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.TaskListParams;
import com.solmelio.ydrm.dao.model.response.work.ReporterPlansResponse;

/**
 * <pre>
 *     desc    : 记者计划请求
 * </pre>
 */
public class RequestReporterPlansLogic  extends BaseLogic{

    private TaskListParams params;

    protected RequestReporterPlansLogic(Context context, Messenger msger, Bundle data) {
        super(context, msger, data);
        // Read from "reporter_plan", not "task_list", so a Bundle prepared for the task-list
        // request does not feed this one.
        params = data.getParcelable("reporter_plan");
    }

    @Override
    public void invokeLogic() {
        RequestAction<ReporterPlansResponse> action = new RequestAction<ReporterPlansResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestReportPlanList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
