/*
 * Uploads a list of photo materials: UploadPhotoParams from the Bundle key "upload_photo_material"
 * go to LogicDataManager.uploadPhotoMaterialList together with the inherited
 * uploadProcessCallback, inside a RequestAction that invokeLogic submits.
 */
package com.solmelio.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.UploadPhotoParams;

/**
 * Class name：UploadPhotoLogic<br>
 * upload photos
 */
public class UploadPhotoLogic extends BaseLogic {
    private UploadPhotoParams params;

    protected UploadPhotoLogic(Context context, Messenger reply, Bundle data) {
        super(context, reply, data);
        this.params = data.getParcelable("upload_photo_material");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> actionLoopGet =
                new RequestAction<BaseResponse>(defaultCallBack) {
                    @Override
                    public Object call() {
                        // Unlike the plain request logics, this call passes a second callback
                        // besides the action's defaultCallBack, so the manager receives both the
                        // parameters and uploadProcessCallback.
                        return LogicDataManager.getInstance(context)
                                .uploadPhotoMaterialList(params, uploadProcessCallback);
                    }
                };
        fireConcurrenceTask(actionLoopGet);
    }
}
