/*
 * Uploads photo material in three ways and reports each outcome to the view. Each upload method
 * sends its params with its own string key and logic class through the inherited request.
 * handleReply matches the reply's logic class name to choose the handler. Successful quick uploads
 * and public-manuscript uploads both reach handleUploadQuickMaterial, so only failures are told
 * apart, by the class passed to handleError.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.im.UploadPhotoLogic;
import com.solmelio.ydrm.dao.logic.im.UploadPublicManusPhotoLogic;
import com.solmelio.ydrm.dao.logic.im.UploadQuickPhotoLogic;
import com.solmelio.ydrm.dao.model.params.work.UploadPhotoParams;
import com.solmelio.ydrm.dao.model.params.work.UploadQuickPhotoParams;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.PhotoMaterialWrapper;

public class PhotoMAterialPresenter extends BasePresenter implements PhotoMaterialWrapper.Presenter {
    private PhotoMaterialWrapper.View mView;

    public PhotoMAterialPresenter(Context context, PhotoMaterialWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(this.context);
    }

    @Override
    public void stop() {
        onStop(this.context);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        if (UploadPhotoLogic.class.getName().equals(requestLogic)) {
            // Only this branch checks result for null; a null reply here is dropped without
            // calling the view.
            if (result != null) {
                if (result._success) {
                    mView.handleUploadMaterial(result);
                } else {
                    mView.handleError(UploadPhotoLogic.class, result._responseCode, result._response);
                }
            }
        }
        if (UploadQuickPhotoLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                mView.handleUploadQuickMaterial(result);
            } else {
                mView.handleError(UploadQuickPhotoLogic.class, result._responseCode, result._response);
            }
        }

        if (UploadPublicManusPhotoLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                // Shares handleUploadQuickMaterial with quick uploads above.
                mView.handleUploadQuickMaterial(result);
            } else {
                mView.handleError(UploadPublicManusPhotoLogic.class, result._responseCode, result._response);
            }
        }
    }

    @Override
    public void uploadMaterial(UploadPhotoParams params) {
        request(params, "upload_photo_material", UploadPhotoLogic.class);
    }

    @Override
    public void uploadQuicKMaterial(UploadQuickPhotoParams params) {
        request(params, "upload_quick_photo", UploadQuickPhotoLogic.class);
    }

    /**
     * Reuses UploadQuickPhotoParams and differs from uploadQuicKMaterial only in its key and logic
     * class.
     */
    @Override
    public void uploadPublicManusPhoto(UploadQuickPhotoParams params) {
        request(params, "upload_public_manus_photo", UploadPublicManusPhotoLogic.class);
    }


}
