/*
 * Uploads files off the caller's thread. The UploadFileParams under "upload_files" are read at
 * construction. invokeLogic queues a RequestAction calling LogicDataManager.uploadFiles, with
 * defaultCallBack receiving the UploadResult.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.UploadFileParams;
import com.solmelio.ydrm.dao.model.response.work.UploadResult;

public class UploadFilesLogic extends BaseLogic {
    private UploadFileParams params;
    protected UploadFilesLogic(Context context, Messenger callBack, Bundle data) {
        super(context, callBack, data);
        params = data.getParcelable("upload_files");
    }

    @Override
    public void invokeLogic() {
        RequestAction<UploadResult> requestAction = new RequestAction<UploadResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The inherited uploadProcessCallback is handed to the manager alongside the
                // params, which lets it report progress while the upload runs.
                return LogicDataManager.getInstance(context).uploadFiles(params, uploadProcessCallback);
            }
        };
        fireConcurrenceTask(requestAction);
    }
}
