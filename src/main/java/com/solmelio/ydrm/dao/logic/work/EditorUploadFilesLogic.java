/*
 * Uploads files from the editor. UploadFileParams are read under "upload_files". call() passes
 * them, together with the inherited uploadProcessCallback, to LogicDataManager.editorUpload. It is
 * the only logic here that gives the manager a callback besides the parameters.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.UploadFileParams;
import com.solmelio.ydrm.dao.model.response.work.UploadResponse;

/**
 * 图文编辑上传文件
 */

public class EditorUploadFilesLogic extends BaseLogic {

    private UploadFileParams params;

    protected EditorUploadFilesLogic(Context context, Messenger mActivityMessenger, Bundle params) {
        super(context, mActivityMessenger, params);
        this.params = params.getParcelable("upload_files");
    }

    @Override
    public void invokeLogic() {
        RequestAction<UploadResponse> action = new RequestAction<UploadResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // uploadProcessCallback is read from the inherited field when call() runs, so
                // editorUpload receives whatever the field holds at that moment.
                return LogicDataManager.getInstance(context).editorUpload(params, uploadProcessCallback);
            }

        };
        fireConcurrenceTask(action);
    }

}
