/*
 * Fetches a channel list. ChannelListParams come from the Bundle key "channel_list", and
 * invokeLogic runs LogicDataManager.getChannelList inside a RequestAction constructed with
 * defaultCallBack and submitted with fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.ChannelListParams;

public class RequestChannelListLogic extends BaseLogic {

    private ChannelListParams params;

    protected RequestChannelListLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        this.params = params.getParcelable("channel_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // call() reads the params field when the task runs, not when the action is built,
                // so it sees whatever the constructor stored.
                return LogicDataManager.getInstance(context).getChannelList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
