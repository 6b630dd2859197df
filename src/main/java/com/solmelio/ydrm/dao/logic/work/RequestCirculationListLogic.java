/*
 * Gets the circulation list. TransferListParams are read from the Bundle key "circulation_list",
 * and invokeLogic submits a RequestAction, typed as ManusListReponse, that calls
 * LogicDataManager.requestCirculationList.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.TransferListParams;
import com.solmelio.ydrm.dao.model.response.work.ManusListReponse;

/**
 * 获取中转列表
 */
public class RequestCirculationListLogic extends BaseLogic {
    private TransferListParams params;

    protected RequestCirculationListLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // Because the parameter named params is the Bundle, this.params is needed to reach the
        // field. getParcelable gives null if the key is missing or holds another type.
        this.params = params.getParcelable("circulation_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<ManusListReponse> action = new RequestAction<ManusListReponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestCirculationList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
