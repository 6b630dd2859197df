/*
 * Sends a manuscript-transmit request: ManusTransmitParams are read from the Bundle key
 * "manus_transmit" in the constructor, and invokeLogic sends them through LogicDataManager inside
 * a RequestAction handed to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.ManusTransmitParams;

/**
 * 稿件传阅
 */
public class RequestManusTransmitLogic extends BaseLogic {
    private ManusTransmitParams params;

    protected RequestManusTransmitLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        this.params = params.getParcelable("manus_transmit");
    }

    @Override
    public void invokeLogic() {
        // The action's type argument is CommonResponse while call() returns plain Object; the
        // value is whatever requestManusTransmit gives back, and the action is built with the
        // inherited defaultCallBack.
        RequestAction<CommonResponse> action = new RequestAction<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestManusTransmit(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
