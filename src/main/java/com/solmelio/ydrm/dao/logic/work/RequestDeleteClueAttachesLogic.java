/*
 * Deletes clue attachments. DeleteClueAttackesParams are read from the Bundle key "clue_detail"
 * and passed to LogicDataManager.deleteClueAttaches in a RequestAction typed as BaseResponse,
 * which fireConcurrenceTask submits.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.DeleteClueAttackesParams;

/**
 * 删除线索附件
 */
public class RequestDeleteClueAttachesLogic extends BaseLogic {
    private DeleteClueAttackesParams params;
    protected RequestDeleteClueAttachesLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // The key here is "clue_detail", not a delete-specific name, so the sender must use this
        // exact string for the params to arrive.
        this.params = params.getParcelable("clue_detail");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).deleteClueAttaches(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
