/*
 * Reads ShareParams from the Bundle; invokeLogic wraps LogicDataManager.requestShareList(params)
 * in a RequestAction typed to ShareResponse and submits it with fireConcurrenceTask, reporting
 * through the inherited defaultCallBack.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.ShareParams;
import com.solmelio.ydrm.dao.model.response.work.ShareResponse;

/**
 * <pre>
 *     desc    : 分享列表请求
 * </pre>
 */
public class RequestShareListLogic  extends BaseLogic {
    private ShareParams params;

    /**
     * Protected, so it is built only from this package or a subclass, and it needs a non-null
     * Bundle, which it reads right after super().
     */
    protected RequestShareListLogic(Context context, Messenger msger, Bundle data) {
        super(context, msger, data);
        params = data.getParcelable("share_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<ShareResponse> action = new RequestAction<ShareResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestShareList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
