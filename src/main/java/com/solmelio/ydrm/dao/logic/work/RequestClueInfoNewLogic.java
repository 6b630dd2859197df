/*
 * Performs the same clue-info fetch as RequestClueInfoLogic, with the same Bundle key "clue_info",
 * the same ClueDetailParams type and the same LogicDataManager.getClueInfo call. The call is
 * wrapped in a RequestAction and submitted with fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.ClueDetailParams;
import com.solmelio.ydrm.dao.model.response.work.ClueDetailResponse;

/**
 * 线索详情
 */

public class RequestClueInfoNewLogic extends BaseLogic {
    private ClueDetailParams params;

    /**
     * This constructor is protected, so only this package or subclasses can create the class,
     * whereas the constructor of RequestClueInfoLogic is public.
     */
    protected RequestClueInfoNewLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        this.params = params.getParcelable("clue_info");
    }

    @Override
    public void invokeLogic() {
        RequestAction<ClueDetailResponse> action = new RequestAction<ClueDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getClueInfo(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
