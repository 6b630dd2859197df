/*
 * Uploads clue attachments off the caller's thread. The constructor takes the
 * UploadClueAttackesParams stored under "clue_upload_attaches". invokeLogic queues a RequestAction
 * that calls LogicDataManager.uploadClueAttaches with those params.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.UploadClueAttackesParams;
import com.solmelio.ydrm.dao.model.response.work.ClueAttachResponse;

public class UploadClueAttachesLogic extends BaseLogic {
    private UploadClueAttackesParams params;
    protected UploadClueAttachesLogic(Context context, Messenger callBack, Bundle data) {
        super(context, callBack, data);
        params = data.getParcelable("clue_upload_attaches");
    }

    @Override
    public void invokeLogic() {
        RequestAction<ClueAttachResponse> requestAction = new RequestAction<ClueAttachResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Unlike plain requests, the inherited uploadProcessCallback is passed along so
                // the manager can report upload progress. The final ClueAttachResponse goes to
                // defaultCallBack.
                return LogicDataManager.getInstance(context).uploadClueAttaches(params, uploadProcessCallback);
            }
        };
        fireConcurrenceTask(requestAction);
    }
}
