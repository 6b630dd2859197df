/*
 * Sends a cancel-final request and reports the result to its view. requestCancelFinal goes through
 * the base request helper under the key "cancelFinal". handleReply matches
 * RequestCancelFinalLogic's name to call handleCancelFinal or handleError.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestCancelFinalLogic;
import com.solmelio.ydrm.dao.model.params.work.CancelFinalParams;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.CancelFinalWrapper;

public class CancelFinalPresenter extends BasePresenter implements CancelFinalWrapper.Presenter {

    private CancelFinalWrapper.View mView;

    public CancelFinalPresenter( Context context, CancelFinalWrapper.View cancelView) {
        super(context);
        mView = cancelView;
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
    protected <T extends BaseResponse> void handleReply(String requestLogic, T data) {
        if (RequestCancelFinalLogic.class.getName().equals(requestLogic)) { // 撤销提交
            if (data._success) {
                // No cast is made, so the view receives the base response type and must narrow it
                // itself.
                mView.handleCancelFinal(data);
            } else {
                // Failure passes the logic class, _responseCode and _response.
                mView.handleError(RequestCancelFinalLogic.class, data._responseCode, data._response);
            }

        }
    }

    @Override
    public void requestCancelFinal(CancelFinalParams params) {
        request(params, "cancelFinal", RequestCancelFinalLogic.class);
    }
}
