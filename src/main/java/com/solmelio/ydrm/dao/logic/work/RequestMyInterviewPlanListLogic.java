/*
 * Loads the interview-plan list: TaskListParams from the Bundle key "my_interview" go to
 * LogicDataManager.requestMyInterviewPlanList inside a RequestAction typed for
 * ReporterPlansResponse, which invokeLogic fires.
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
 * 获取约访列表
 */
public class RequestMyInterviewPlanListLogic extends BaseLogic {
    /**
     * Set once in the constructor and read only by call(); the type is TaskListParams, so the
     * caller must put a TaskListParams under the key.
     */
    private TaskListParams params;

    protected RequestMyInterviewPlanListLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        this.params = params.getParcelable("my_interview");
    }

    @Override
    public void invokeLogic() {
        RequestAction<ReporterPlansResponse> action = new RequestAction<ReporterPlansResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestMyInterviewPlanList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
