/*
 * Deletes an interview manuscript. InterviewDetailParams are read from the Bundle key
 * "interview_delete" and passed to LogicDataManager.deleteInterview inside a RequestAction typed
 * as BaseResponse, which fireConcurrenceTask submits.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.InterviewDetailParams;

/**
 * 删除采访稿
 */
public class RequestInterviewDeleteLogic extends BaseLogic {
    private InterviewDetailParams params;
    protected RequestInterviewDeleteLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // super must run first, as Java requires, so BaseLogic receives the context, messenger and
        // Bundle before the params field is filled.
        this.params = params.getParcelable("interview_delete");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).deleteInterview(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
