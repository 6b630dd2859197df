/*
 * Takes the issue-channel parameters from the Bundle it is built with. When invoked, it wraps
 * LogicDataManager.getIssueChannelParams in a RequestAction built with the base class's
 * defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.IssueChannelParams;
import com.solmelio.ydrm.dao.model.response.work.IssueChannelResponse;

/**
 * 获取稿件下发频道列表
 */
public class RequestIssueChannelLogic extends BaseLogic {
    private IssueChannelParams params;

    protected RequestIssueChannelLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // The Bundle parameter shadows the field; a missing "content_issue_channel" key leaves
        // params null, and null is passed on as is.
        this.params = params.getParcelable("content_issue_channel");
    }

    @Override
    public void invokeLogic() {
        RequestAction<IssueChannelResponse> action = new RequestAction<IssueChannelResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getIssueChannelParams(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
