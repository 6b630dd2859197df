/*
 * Loads a manuscript list with MyMaunsParams read under "my_manus_list" in the constructor;
 * invokeLogic runs LogicDataManager.requestMyManusList inside a RequestAction typed for
 * ManusListReponse.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.MyMaunsParams;
import com.solmelio.ydrm.dao.model.response.work.ManusListReponse;

/**
 * 我的稿件
 */
public class RequestMyManusListLogic extends BaseLogic {
    private MyMaunsParams params;

    /**
     * The field is read from the Bundle by key; getParcelable gives null when the key is absent,
     * and the constructor stores that null without a check.
     */
    protected RequestMyManusListLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        this.params = params.getParcelable("my_manus_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<ManusListReponse> action = new RequestAction<ManusListReponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestMyManusList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
