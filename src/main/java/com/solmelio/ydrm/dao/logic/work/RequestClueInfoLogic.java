/*
 * Fetches clue info. ClueDetailParams come from the Bundle key "clue_info", and invokeLogic queues
 * a RequestAction, typed as ClueDetailResponse, that calls LogicDataManager.getClueInfo.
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
public class RequestClueInfoLogic extends BaseLogic {
    private ClueDetailParams params;

    /**
     * This constructor is public, unlike the one in RequestClueInfoNewLogic, so code outside the
     * package can build this class directly.
     */
    public RequestClueInfoLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        this.params = params.getParcelable("clue_info");
    }

    @Override
    public void invokeLogic() {
        RequestAction<ClueDetailResponse> action = new RequestAction<ClueDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // RequestClueInfoNewLogic makes this same call with params read from the same key.
                return LogicDataManager.getInstance(context).getClueInfo(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
