/*
 * Fetches the list of reporter positions. MapParams from the Bundle key "reporter_list" go to
 * LogicDataManager.reporterPosition inside a RequestAction typed for ReporterListBean.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.MapParams;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;

/**
 * 获取记者位置列表
 */

public class GetReporterListLogic extends BaseLogic {

    private MapParams params;

    protected GetReporterListLogic(Context context, Messenger mActivityMessenger, Bundle params) {
        super(context, mActivityMessenger, params);
        this.params = params.getParcelable("reporter_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<ReporterListBean> action = new RequestAction<ReporterListBean>(defaultCallBack) {

            @Override
            public Object call() {
                // This runs only when the action executes, not during invokeLogic. The manager
                // singleton and params are both resolved at that point, using this instance's
                // inherited context.
                return LogicDataManager.getInstance(context).reporterPosition(params);
            }

        };
        fireConcurrenceTask(action);
    }

}
