/*
 * Uploads a public manuscript photo by reading UploadQuickPhotoParams from the Bundle key
 * "upload_public_manus_photo" and passing them, with the inherited uploadProcessCallback, to
 * LogicDataManager.uploadPublicManusPhoto from a submitted RequestAction.
 */
package com.solmelio.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.UploadQuickPhotoParams;

/**
 * Class name：UploadPublicManusPhotoLogic<br>
 * upload public manuscript photo
 */
public class UploadPublicManusPhotoLogic extends BaseLogic {
    /**
     * Same parameter type as the quick-photo upload; only the Bundle key and the manager method
     * differ between the two.
     */
    private UploadQuickPhotoParams params;

    protected UploadPublicManusPhotoLogic(Context context, Messenger reply, Bundle data) {
        super(context, reply, data);
        this.params = data.getParcelable("upload_public_manus_photo");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> actionLoopGet =
                new RequestAction<BaseResponse>(defaultCallBack) {
                    @Override
                    public Object call() {
                        return LogicDataManager.getInstance(context)
                                .uploadPublicManusPhoto(params, uploadProcessCallback);
                    }
                };
        // The action exists only locally, so handing it over here is the only way its call() can
        // run.
        fireConcurrenceTask(actionLoopGet);
    }
}
