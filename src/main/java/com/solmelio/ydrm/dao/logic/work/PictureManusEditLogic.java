/*
 * Sends EditParams from the Bundle to LogicDataManager.pictureManusEdit and expects a
 * BaseResponse; construction only captures the params, and invokeLogic queues the call as a
 * RequestAction bound to the inherited defaultCallBack.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.EditParams;

public class PictureManusEditLogic extends BaseLogic {
    private EditParams params;

    protected PictureManusEditLogic(Context context, Messenger msger, Bundle bundle) {
        super(context, msger, bundle);
        // A missing "picture_manus_edit" entry leaves params null, and that null reaches
        // pictureManusEdit.
        params = bundle.getParcelable("picture_manus_edit");
    }


    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // Runs when the queued action executes.
                return LogicDataManager.getInstance(context).pictureManusEdit(params);
            }
        };
        fireConcurrenceTask(action);

    }
}
