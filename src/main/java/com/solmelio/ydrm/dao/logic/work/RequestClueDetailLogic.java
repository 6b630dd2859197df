/*
 * Requests a clue's details by reading ClueDetailParams from the Bundle key "clue_detail_params".
 * It runs LogicDataManager.requestClueDetail inside a RequestAction that fireConcurrenceTask
 * submits.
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

public class RequestClueDetailLogic extends  BaseLogic{
    private ClueDetailParams params;

    protected RequestClueDetailLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // This key differs from "clue_info", the key RequestClueInfoLogic and
        // RequestClueInfoNewLogic use for the same params type. The sender must put the object
        // under this exact name.
        this.params = params.getParcelable("clue_detail_params");
    }


    @Override
    public void invokeLogic() {
        RequestAction<ClueDetailResponse> action = new RequestAction<ClueDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
               return LogicDataManager.getInstance(context).requestClueDetail(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
