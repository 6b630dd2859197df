/*
 * Loads RemindMeMaunsParams from the Bundle at construction; invokeLogic then submits, via
 * fireConcurrenceTask, a RequestAction whose call() requests the remind-me manuscript list from
 * LogicDataManager. It shares the ManusListReponse type with the published-list logic.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.RemindMeMaunsParams;
import com.solmelio.ydrm.dao.model.response.work.ManusListReponse;

/**
 * <pre>
 *     desc    : 催办我的稿件列表
 * </pre>
 */
public class RequestRemindManusListLogic extends BaseLogic {
    private RemindMeMaunsParams params;
    protected RequestRemindManusListLogic(Context context, Messenger msger, Bundle data) {
        super(context, msger, data);
        params = data.getParcelable("remind_manus_list");
    }

    @Override
    public void invokeLogic() {
        // The type argument states the expected response, but call() returns Object, so nothing
        // here checks the returned value against ManusListReponse.
        RequestAction<ManusListReponse> action = new RequestAction<ManusListReponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestRemindMeManusList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
