/*
 * Fetches a ReporterListBean through LogicDataManager.GivebackReportList: the Bundle supplies the
 * GiveBackPersonParams at construction, and invokeLogic wraps the call in a RequestAction tied to
 * defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.GiveBackPersonParams;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;

public class GivebackPersonListLogic extends BaseLogic {
    private GiveBackPersonParams params;

    protected GivebackPersonListLogic(Context context, Messenger msger, Bundle bundle) {
        super(context, msger, bundle);
        // The key "reporter_list" differs from the class name, so callers must use exactly this
        // one; an absent entry leaves params null.
        params = bundle.getParcelable("reporter_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<ReporterListBean> action = new RequestAction<ReporterListBean>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).GivebackReportList(params);
            }
        };
        fireConcurrenceTask(action);

    }
}
