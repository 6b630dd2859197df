/*
 * Pulls PublicMaunsParams from the Bundle, and when invokeLogic runs, queues a RequestAction typed
 * to ManusListReponse whose call() fetches the published manuscript list from LogicDataManager.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.PublicMaunsParams;
import com.solmelio.ydrm.dao.model.response.work.ManusListReponse;

/**
 * <pre>
 *     desc    : 发布稿件列表
 * </pre>
 */
public class RequestPublicManusListLogic extends BaseLogic {
    private PublicMaunsParams params;
    /**
     * Protected, so only same-package code or subclasses can create it.
     */
    protected RequestPublicManusListLogic(Context context, Messenger msger, Bundle data) {
        super(context, msger, data);
        params = data.getParcelable("public_manus_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<ManusListReponse> action = new RequestAction<ManusListReponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The LogicDataManager instance is looked up inside call(), so it is obtained each
                // time call() runs, not once when invokeLogic builds the action.
                return LogicDataManager.getInstance(context).requestPublicManusList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
