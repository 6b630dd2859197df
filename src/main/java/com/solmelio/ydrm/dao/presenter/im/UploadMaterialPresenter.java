/*
 * Sends team-material upload requests through the base presenter and passes the matching reply to
 * the view. uploadMaterial sends the params with the "upload_team_material" key and
 * UploadTeamMaterialLogic. handleReply picks replies whose logic name matches that class and gives
 * the view an UploadMaterialResult on status 200.
 */
package com.solmelio.ydrm.dao.presenter.im;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.im.UploadTeamMaterialLogic;
import com.solmelio.ydrm.dao.model.params.im.UploadTeamMaterialParams;
import com.solmelio.ydrm.dao.model.response.im.UploadMaterialResult;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.im.UploadMaterialWrapper;

public class UploadMaterialPresenter extends BasePresenter implements UploadMaterialWrapper.Presenter {
    private UploadMaterialWrapper.View mView;

    public UploadMaterialPresenter(Context context, UploadMaterialWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        if (TextUtils.equals(requestLogic, UploadTeamMaterialLogic.class.getName())) {
            // Any other status goes to handleError with the raw _response; replies for other logic
            // classes are dropped.
            if (result.status == 200) {
                mView.handleUploadMaterial((UploadMaterialResult) result);
            } else {
                mView.handleError(UploadTeamMaterialLogic.class, result.status, result._response);
            }
        }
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
    public void uploadMaterial(UploadTeamMaterialParams params) {
        request(params, "upload_team_material", UploadTeamMaterialLogic.class);
    }


}
