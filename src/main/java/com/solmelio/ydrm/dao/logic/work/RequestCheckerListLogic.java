/*
 * Loads the checker list, typed as ReporterListBean. The constructor takes a CommonParam from the
 * Bundle key "checker_list", and invokeLogic calls LogicDataManager.requestCheckerList from a
 * RequestAction submitted with fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;

/**
 * 校审人员列表
 */
public class RequestCheckerListLogic extends BaseLogic {
    private CommonParam params;

    protected RequestCheckerListLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        this.params = params.getParcelable("checker_list");
    }

    @Override
    public void invokeLogic() {
        // The action's type argument is ReporterListBean while call() returns Object, so the value
        // from requestCheckerList is handed back here without a cast.
        RequestAction<ReporterListBean> action = new RequestAction<ReporterListBean>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestCheckerList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
