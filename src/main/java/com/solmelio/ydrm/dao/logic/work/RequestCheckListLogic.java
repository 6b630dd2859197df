/*
 * Requests a check list by reading CheckListParams from the Bundle key "check_list". It passes
 * them to LogicDataManager.requestCheckList inside a RequestAction submitted with
 * fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.CheckListParams;
import com.solmelio.ydrm.dao.model.response.work.CheckManusResponse;

/**
 * 复审列表
 */
public class RequestCheckListLogic extends BaseLogic {

    private CheckListParams params;

    /**
     * The constructor is protected, so only classes in this package or subclasses can create it.
     * super must run first, which gives BaseLogic the context, messenger and Bundle.
     */
    protected RequestCheckListLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        this.params = params.getParcelable("check_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<CheckManusResponse> action = new RequestAction<CheckManusResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestCheckList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
