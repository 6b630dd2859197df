/*
 * Reads a CommonParam from the Bundle and, in invokeLogic, queues a RequestAction whose call()
 * fetches the reporter list from LogicDataManager as a ReporterListBean.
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
 * <pre>
 *     desc    : 记者列表请求
 * </pre>
 */
public class RequestReporterListLogic extends BaseLogic{
    private CommonParam params;

    protected RequestReporterListLogic(Context context, Messenger msger, Bundle data) {
        super(context, msger, data);
        // data must be non-null, since getParcelable is called on it directly; a missing
        // "reporter_list" entry leaves params null.
        params = data.getParcelable("reporter_list");
    }

    @Override
    public void invokeLogic() {
        // Bound to defaultCallBack from BaseLogic, the handler that all these request logics pass.
        RequestAction<ReporterListBean> action = new RequestAction<ReporterListBean>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestReporterList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
