/*
 * Saves an edited picture manuscript. saveEdit sends EditParams under the key picture_manus_edit
 * with PictureManusEditLogic through the inherited request, and handleReply forwards the outcome
 * to the view.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.PictureManusEditLogic;
import com.solmelio.ydrm.dao.model.params.work.EditParams;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.PictureManusEditWrapper;

public class PictureManusEditPresenter extends BasePresenter implements PictureManusEditWrapper.Presenter {
    private PictureManusEditWrapper.View mView;

    public PictureManusEditPresenter(Context context, PictureManusEditWrapper.View mView) {
        super(context);
        this.mView = mView;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        this.onStart(this.context);
    }

    @Override
    public void stop() {
        this.onStop(this.context);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        // requestLogic is not checked. Every successful reply reaches handleSaveEditResult, and a
        // failed one reaches handleError.
        if (result._success) {
            mView.handleSaveEditResult(result);
        } else {
            // The error always names PictureManusEditLogic, whatever requestLogic the reply
            // carried.
            mView.handleError(PictureManusEditLogic.class, result._responseCode, result._response);
        }
    }

    @Override
    public void saveEdit(EditParams param) {
        request(param, "picture_manus_edit", PictureManusEditLogic.class);

    }
}
