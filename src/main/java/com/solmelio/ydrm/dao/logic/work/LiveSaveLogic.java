/*
 * Runs LogicDataManager.saveLive with SaveLiveParams read from the Bundle under "live_save",
 * expecting a LiveDetailResponse; no request happens in the constructor, only when invokeLogic
 * queues the action.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.SaveLiveParams;
import com.solmelio.ydrm.dao.model.response.work.LiveDetailResponse;

/**
 * 保存修改直播的配置
 */
public class LiveSaveLogic extends BaseLogic {
    private SaveLiveParams params;

    protected LiveSaveLogic(Context context, Messenger msger, Bundle bundle) {
        super(context, msger, bundle);
        // Read once here and reused each time the action's call() runs.
        params = bundle.getParcelable("live_save");
    }

    @Override
    public void invokeLogic() {
        // The type argument names the expected response, while call() itself returns Object.
        RequestAction<LiveDetailResponse> action = new RequestAction<LiveDetailResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).saveLive(params);
            }
        };
        fireConcurrenceTask(action);

    }
}
