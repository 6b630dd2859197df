/*
 * Requests the message list. invokeLogic passes the CommonParam stored under "main_notify_list" to
 * LogicDataManager.requestMessageList inside a RequestAction typed for MainMessageResponse, and
 * hands that action to fireConcurrenceTask together with defaultCallBack.
 */
package com.solmelio.ydrm.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.main.MainMessageResponse;

/**
 * @decs: 消息列表
 */
public class RequestMainMessageListLogic extends BaseLogic {

    private CommonParam params;

    protected RequestMainMessageListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);

        // Must be set here, before invokeLogic, because the action's call() reads this field.
        // getParcelable yields null if the key is missing.
        this.params = data.getParcelable("main_notify_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<MainMessageResponse> action = new RequestAction<MainMessageResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestMessageList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
