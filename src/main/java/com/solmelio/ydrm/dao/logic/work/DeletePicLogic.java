/*
 * Deletes pictures. The constructor reads UploadFileParams under the key "delete_files".
 * invokeLogic hands fireConcurrenceTask a RequestAction whose call() runs
 * LogicDataManager.deletePic with them.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.UploadFileParams;

/**
 * 删除图片
 */

public class DeletePicLogic extends BaseLogic {

    /**
     * This is the same UploadFileParams type that EditorUploadFilesLogic uses, filled here from a
     * different Bundle key. It is assigned once in the constructor and only read afterwards.
     */
    private UploadFileParams params;

    protected DeletePicLogic(Context context, Messenger mActivityMessenger, Bundle params) {
        super(context, mActivityMessenger, params);
        this.params = params.getParcelable("delete_files");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).deletePic(params);
            }

        };
        fireConcurrenceTask(action);
    }

}
