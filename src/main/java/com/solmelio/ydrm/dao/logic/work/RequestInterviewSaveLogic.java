/*
 * Takes the interview-save parameters from the Bundle it is built with. When invoked, it wraps
 * LogicDataManager.saveInterview in a RequestAction built with the base class's defaultCallBack
 * and hands it to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.InterviewSaveParams;

/**
 * 保存约访
 */
public class RequestInterviewSaveLogic extends BaseLogic {
    private InterviewSaveParams params;

    protected RequestInterviewSaveLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // The Bundle parameter shadows the field; a missing "interview_save" key leaves params
        // null, and null is passed on as is.
        this.params = params.getParcelable("interview_save");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).saveInterview(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
