/*
 * Loads one manuscript's detail: the constructor stores the ManscriptDetailParams found under
 * "manus_detail", and invokeLogic fires a RequestAction typed for ManuscriptResponse whose call()
 * runs LogicDataManager.requestManuscriptDetail with them.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptResponse;

/**
 * 获取稿件详情
 */
public class RequestManuscriptDetailLogic extends BaseLogic {
    private ManscriptDetailParams params;

    /**
     * Protected, so only this package or a subclass can build it; super must run first, and the
     * Bundle argument then shadows the field of the same name.
     */
    protected RequestManuscriptDetailLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        this.params = params.getParcelable("manus_detail");
    }

    @Override
    public void invokeLogic() {
        RequestAction<ManuscriptResponse> action = new RequestAction<ManuscriptResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestManuscriptDetail(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
