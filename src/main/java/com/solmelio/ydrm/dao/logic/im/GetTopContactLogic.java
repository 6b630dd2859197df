/*
 * Loads the top contacts: parameters read from the Bundle key "get_top_contact" are forwarded to
 * LogicDataManager.getTopContact inside a RequestAction typed for ReporterListBean, which
 * invokeLogic hands to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.im.GetTopContactParams;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;

/**
 * Class name：GetTopContactLogic<br>
 * get top contacts
 */
public class GetTopContactLogic extends BaseLogic {
    private GetTopContactParams params;

    protected GetTopContactLogic(Context context, Messenger reply, Bundle data) {
        super(context, reply, data);
        this.params = data.getParcelable("get_top_contact");
    }

    @Override
    public void invokeLogic() {
        // A new action is built on every invokeLogic call, so each call submits a fresh request
        // that reuses the same stored params.
        RequestAction<ReporterListBean> actionLoopGet =
                new RequestAction<ReporterListBean>(defaultCallBack) {
                    @Override
                    public Object call() {
                        return LogicDataManager.getInstance(context)
                                .getTopContact(params);
                    }
                };
        fireConcurrenceTask(actionLoopGet);
    }
}
