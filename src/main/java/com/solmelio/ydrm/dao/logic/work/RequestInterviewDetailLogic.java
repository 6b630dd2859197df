/*
 * Takes the interview-detail parameters from the Bundle it is built with. When invoked, it wraps
 * LogicDataManager.getInterviewDetail in a RequestAction built with the base class's
 * defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.InterviewDetailParams;
import com.solmelio.ydrm.dao.model.response.work.InterviewDetailReponse;

/**
 * 约访详情
 */
public class RequestInterviewDetailLogic extends BaseLogic {
    private InterviewDetailParams params;

    protected RequestInterviewDetailLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // The Bundle parameter shadows the field; a missing "interview_detail" key leaves params
        // null, and null is passed on as is.
        this.params = params.getParcelable("interview_detail");
    }

    @Override
    public void invokeLogic() {
        RequestAction<InterviewDetailReponse> action = new RequestAction<InterviewDetailReponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getInterviewDetail(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
