/*
 * Passes the NoticeParams stored under "notify_clear_only" to
 * LogicDataManager.requestNotifyReadOnly from within a RequestAction typed for BaseResponse.
 * invokeLogic hands that action to fireConcurrenceTask along with defaultCallBack.
 */
package com.solmelio.ydrm.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.main.NoticeParams;

/**
 * @decs: 单条通知处理
 */
public class RequestNotifyClearOnlyLogic extends BaseLogic {

    private NoticeParams params;

    protected RequestNotifyClearOnlyLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);

        // Assigning to NoticeParams casts the parcelable, so a different Parcelable type under
        // "notify_clear_only" throws ClassCastException here. A missing key gives null.
        this.params = data.getParcelable("notify_clear_only");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestNotifyReadOnly(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
