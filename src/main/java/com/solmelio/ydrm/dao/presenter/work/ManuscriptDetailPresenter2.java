/*
 * A smaller manuscript-detail presenter that issues only the detail request and forwards its
 * reply. requestManuscriptDetailResult sends params under the key manus_detail with
 * RequestManuscriptDetailLogic. handleReply reacts only when the reply carries that class's name:
 * it passes a ManuscriptResponse on success, or the code and response to handleError otherwise.
 * Any other reply is dropped.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestManuscriptDetailLogic;
import com.solmelio.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.ManuscriptDetailWrapper2;

public class ManuscriptDetailPresenter2 extends BasePresenter implements ManuscriptDetailWrapper2.Presenter {
    private ManuscriptDetailWrapper2.View mView;

    public ManuscriptDetailPresenter2(Context context, ManuscriptDetailWrapper2.View mView) {
        super(context);
        this.mView = mView;

    }

    @Override
    public void start() {
        // The view receives this presenter before onStart runs.
        mView.setPresenter(this);
        this.onStart(this.context);

    }

    @Override
    public void stop() {
        this.onStop(this.context);

    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        if (RequestManuscriptDetailLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                mView.handleManuscriptDetailResult((ManuscriptResponse) result);
            } else {
                // The error names the logic class so the view can tell which request failed.
                mView.handleError(RequestManuscriptDetailLogic.class, result._responseCode, result._response);
            }
        }
    }

    @Override
    public void requestManuscriptDetailResult(ManscriptDetailParams params) {
        request(params, "manus_detail", RequestManuscriptDetailLogic.class);
    }
}
