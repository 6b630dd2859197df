/*
 * Fetches the channels tied to a user. The constructor takes a ChannelListParams from the Bundle
 * under "channel_list". invokeLogic queues a RequestAction whose call() asks the LogicDataManager
 * singleton for the channel list.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.ChannelListParams;
import com.solmelio.ydrm.dao.model.work.UserChannelBean;

/**
 * 根据用户ID获取所有频道
 */

public class ChannelByUserIdLogic extends BaseLogic {

    private ChannelListParams params;

    protected ChannelByUserIdLogic(Context context, Messenger mActivityMessenger, Bundle params) {
        super(context, mActivityMessenger, params);
        // The Bundle itself must be non-null because getParcelable is called on it directly. A
        // missing key only leaves params null.
        this.params = params.getParcelable("channel_list");
    }
    @Override
    public void invokeLogic() {
        RequestAction<UserChannelBean> action = new RequestAction<UserChannelBean>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getChannelListByUserId(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
