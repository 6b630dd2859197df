/*
 * Presenter for uploading a photo material: uploadMaterial sends UploadPhotoParams through the
 * base request helper under the "upload_photo_material" key with UploadPhotoLogic, and handleReply
 * returns the result or an error to the view. start registers this presenter with the view and
 * then runs the base onStart.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.im.UploadPhotoLogic;
import com.solmelio.ydrm.dao.model.params.work.UploadPhotoParams;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.UploadPhotoMaterialWrapper;

/**
 * 上传图片
 */
public class UploadPhotoPresenter extends BasePresenter implements UploadPhotoMaterialWrapper.Presenter {

    private UploadPhotoMaterialWrapper.View mView;

    public UploadPhotoPresenter(Context context, UploadPhotoMaterialWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        if (TextUtils.equals(requestLogic, UploadPhotoLogic.class.getName())) {
            // Unlike the other presenters, success here is judged by status equal to 200 rather
            // than by the _success flag, and that status is what handleError receives as the code.
            if (result.status == 200)
                mView.handleUploadMaterial(result);
            else mView.handleError(UploadPhotoLogic.class, result.status, result._response);
        }
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void uploadMaterial(UploadPhotoParams params) {
        request(params, "upload_photo_material", UploadPhotoLogic.class);
    }
}
