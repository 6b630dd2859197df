/*
 * Takes the IssueManusParams from the Bundle it is built with. When invoked, it wraps
 * LogicDataManager.requestIssueManus in a RequestAction built with the base class's
 * defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.IssueManusParams;

/**
 * 签发
 */
public class RequestIssueManusLogic extends BaseLogic {
    private IssueManusParams params;

    protected RequestIssueManusLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // The Bundle parameter shadows the field; a missing "issue_manus" key leaves params null,
        // and null is passed on as is.
        this.params = params.getParcelable("issue_manus");
    }

    @Override
    public void invokeLogic() {
        RequestAction<CommonResponse> action = new RequestAction<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestIssueManus(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
