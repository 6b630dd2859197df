/*
 * Reads InterviewDetailParams from the Bundle and, when invokeLogic runs, queues a RequestAction
 * whose call() gets the task detail from LogicDataManager as a TaskDetailBean.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.InterviewDetailParams;
import com.solmelio.ydrm.dao.model.response.work.TaskDetailBean;

/**
 * <pre>
 *     desc    : 任务详情请求
 * </pre>
 */
public class RequestTaskDetailLogic extends BaseLogic{

    private InterviewDetailParams params;

    protected RequestTaskDetailLogic(Context context, Messenger msger, Bundle data) {
        super(context, msger, data);
        // The params type is InterviewDetailParams although the key is "task_detail"; the
        // Parcelable stored under that key must be that class, else the cast throws
        // ClassCastException.
        params = data.getParcelable("task_detail");
    }

    @Override
    public void invokeLogic() {
        RequestAction<TaskDetailBean> action = new RequestAction<TaskDetailBean>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getTaskDetail(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
