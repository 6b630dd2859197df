/*
 * Calls LogicDataManager.publishNews with NewsParams read from the Bundle under "publish_news",
 * expecting a BaseResponse; the work is deferred to a RequestAction that invokeLogic queues
 * through fireConcurrenceTask with defaultCallBack.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.NewsParams;

public class PublishNewsLogic extends BaseLogic {

    private NewsParams params;

    /**
     * Protected, so instances are created from this package or a subclass; the Bundle must carry
     * the params before construction.
     */
    protected PublishNewsLogic(Context context, Messenger msger, Bundle bundle) {
        super(context, msger, bundle);
        params = bundle.getParcelable("publish_news");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).publishNews(params);
            }
        };
        fireConcurrenceTask(action);

    }
}
