/*
 * Submits share information. CommitShareParams are read from the Bundle key "commit_share", and
 * invokeLogic queues a RequestAction, typed as BaseResponse, that calls
 * LogicDataManager.requestCommitShare.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.CommitShareParams;

/**
 * 提交分享信息
 */
public class RequestCommitShareLogic extends BaseLogic {
    private CommitShareParams params;

    protected RequestCommitShareLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // If the sender put nothing under "commit_share", getParcelable returns null and
        // requestCommitShare receives null.
        this.params = params.getParcelable("commit_share");
    }

    @Override
    public void invokeLogic() {
        // A new action is built on each invokeLogic call, so calling it twice submits two separate
        // actions.
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestCommitShare(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
