/*
 * Quick-uploads pictures: UploadQuickPhotoParams read from the Bundle key "upload_quick_photo" are
 * handed, along with the inherited uploadProcessCallback, to LogicDataManager.uploadQuickPhoto
 * inside a RequestAction that invokeLogic submits.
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
 * Class name：UploadQuickPhotoLogic<br>
 * for quick upload of pictures
 */
public class UploadQuickPhotoLogic extends BaseLogic {
    private UploadQuickPhotoParams params;

    /**
     * data must be non-null, since getParcelable is called on it directly; a missing key only
     * yields a null params that still reaches uploadQuickPhoto.
     */
    protected UploadQuickPhotoLogic(Context context, Messenger reply, Bundle data) {
        super(context, reply, data);
        this.params = data.getParcelable("upload_quick_photo");
    }

    @Override
    public void invokeLogic() {
        // Typed for BaseResponse, the same generic response type the add and delete requests use.
        RequestAction<BaseResponse> actionLoopGet =
                new RequestAction<BaseResponse>(defaultCallBack) {
                    @Override
                    public Object call() {
                        return LogicDataManager.getInstance(context)
                                .uploadQuickPhoto(params, uploadProcessCallback);
                    }
                };
        fireConcurrenceTask(actionLoopGet);
    }
}
