/*
 * Presenter for the work fragment that asks for the residue time: getResidueTime sends
 * ResidueParams through the base request helper under the "residue_time" key with
 * RequestResidueTimeLogic. handleReply hands a ResidueTimeResponse, or an error code and body, to
 * the view. start must be called so the view gets this presenter and the base onStart runs.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.im.RequestResidueTimeLogic;
import com.solmelio.ydrm.dao.model.params.work.ResidueParams;
import com.solmelio.ydrm.dao.model.response.work.ResidueTimeResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.WorkFragmentWrapper;

public class WorkFragmentPresenter extends BasePresenter implements WorkFragmentWrapper.Presenter {
    private WorkFragmentWrapper.View mView;

    public WorkFragmentPresenter(Context context, WorkFragmentWrapper.View mView) {
        super(context);
        this.mView = mView;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        // Replies tagged with any other logic class name are ignored.
        if (RequestResidueTimeLogic.class.getName().equals(requestLogic)) {
            if (result._success)
                mView.handleResidueTime((ResidueTimeResponse) result);
            else mView.handleError(RequestResidueTimeLogic.class, result._responseCode,
                    result._response);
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
    public void getResidueTime(ResidueParams params) {
        request(params, "residue_time", RequestResidueTimeLogic.class);
    }
}
