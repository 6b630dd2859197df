/*
 * Takes the channel-column parameters from the Bundle it is built with. When invoked, it wraps
 * LogicDataManager.requestIssueCloumn in a RequestAction built with the base class's
 * defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.IssueChannelCloumnParams;
import com.solmelio.ydrm.dao.model.response.work.IssueCloumnResponse;

/**
 * 获取指定频道下的目录
 */
public class RequestIssueCloumnLogic extends BaseLogic {
    private IssueChannelCloumnParams params;

    protected RequestIssueCloumnLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // The Bundle parameter shadows the field; a missing "issue_cloumn" key leaves params null,
        // and null is passed on as is.
        this.params = params.getParcelable("issue_cloumn");
    }

    @Override
    public void invokeLogic() {
        RequestAction<IssueCloumnResponse> action = new RequestAction<IssueCloumnResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestIssueCloumn(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
