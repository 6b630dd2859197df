/*
 * Runs an interview-state check: InterviewStateParams from the Bundle key "my_interview_state" are
 * passed to LogicDataManager.requestMyInterviewState by a RequestAction that invokeLogic fires.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.InterviewStateParams;

/**
 * 验证是否可以约访
 */
public class RequestMyInterviewStateLogic extends BaseLogic {
    private InterviewStateParams params;

    protected RequestMyInterviewStateLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        this.params = params.getParcelable("my_interview_state");
    }

    @Override
    public void invokeLogic() {
        // invokeLogic is void, so the check's outcome is not returned to its caller; it stays with
        // the action built around defaultCallBack.
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestMyInterviewState(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
