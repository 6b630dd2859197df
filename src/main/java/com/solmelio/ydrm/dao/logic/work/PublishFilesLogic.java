/*
 * Publishes FilesParams from the Bundle through LogicDataManager.publishFiles, expecting a
 * BaseResponse; invokeLogic queues the call as a RequestAction with defaultCallBack.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.FilesParams;

public class PublishFilesLogic extends BaseLogic {

    private FilesParams params;

    protected PublishFilesLogic(Context context, Messenger msger, Bundle bundle) {
        super(context, msger, bundle);
        // A missing "publish_files" entry leaves params null.
        params = bundle.getParcelable("publish_files");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // Unlike the other logics here, this also passes the inherited
                // uploadProcessCallback, so publishFiles receives a second callback alongside the
                // action's defaultCallBack.
                return LogicDataManager.getInstance(context).publishFiles(params,uploadProcessCallback);
            }
        };
        fireConcurrenceTask(action);

    }
}
