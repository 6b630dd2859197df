/*
 * Uploads a head image. The constructor reads UpdateHeadImgParams from the Bundle. invokeLogic
 * queues a RequestAction that calls LogicDataManager.uploadHeadimg with those params and the
 * inherited uploadProcessCallback, typed for an UpdateHeadBean result.
 */
package com.solmelio.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.user.UpdateHeadImgParams;
import com.solmelio.ydrm.dao.model.response.user.UpdateHeadBean;

public class UpdateHeadImgLogic extends BaseLogic {

    private UpdateHeadImgParams params;

    protected UpdateHeadImgLogic(Context context, Messenger messenger, Bundle param) {
        super(context, messenger, param);
        // The key is the string "UpdateHeadImgLogic", not the params type's name, so senders must
        // store the params under exactly this string.
        params = param.getParcelable("UpdateHeadImgLogic");
    }

    @Override
    public void invokeLogic() {
        RequestAction<UpdateHeadBean> action = new RequestAction<UpdateHeadBean>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).uploadHeadimg(params, uploadProcessCallback);
            }
        };
        fireConcurrenceTask(action);
    }
}
