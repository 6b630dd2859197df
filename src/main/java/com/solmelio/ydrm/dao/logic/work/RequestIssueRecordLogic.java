/*
 * Takes the issue-record parameters from the Bundle it is built with. When invoked, it wraps
 * LogicDataManager.getIssueRecordParams in a RequestAction built with the base class's
 * defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.IssueRecordParams;
import com.solmelio.ydrm.dao.model.response.work.DispenseRecordResponse;

/**
 * 获取下发记录
 */
public class RequestIssueRecordLogic extends BaseLogic {
    private IssueRecordParams params;

    protected RequestIssueRecordLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // The Bundle parameter shadows the field; a missing "content_issue_record" key leaves
        // params null, and null is passed on as is.
        this.params = params.getParcelable("content_issue_record");
    }

    @Override
    public void invokeLogic() {
        RequestAction<DispenseRecordResponse> action = new RequestAction<DispenseRecordResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getIssueRecordParams(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
