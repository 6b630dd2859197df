/*
 * Runs the can-live check and the cut-off-live request for a LivePushWrapper view. checkCanLive
 * and cutOffLive each put their params under their own key ("live_check" or "live_cut_off"), add
 * the logic class name, and call requestData. handleReply routes each reply by that name. It casts
 * a successful check to CanLiveResponse and a successful cut-off to CommonResponse, and it sends
 * failures to handleError with the matching logic class.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.logic.work.CheckCanLiveLogic;
import com.solmelio.ydrm.dao.logic.work.CutOffLiveLogic;
import com.solmelio.ydrm.dao.model.params.work.CheckCanLiveParams;
import com.solmelio.ydrm.dao.model.params.work.CutOffLiveParams;
import com.solmelio.ydrm.dao.model.response.work.CanLiveResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.LivePushWrapper;

public class LiveCheckPresenter extends BasePresenter implements LivePushWrapper.Presenter {
    /**
     * Set once in the constructor; stop only calls onStop and leaves this reference in place.
     */
    private LivePushWrapper.View mView;

    public LiveCheckPresenter(Context context, LivePushWrapper.View view) {
        super(context);
        mView = view;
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
    protected <T extends BaseResponse> void handleReply(String logic, T result) {
        // Replies under any other logic name produce no callback.
        if (CheckCanLiveLogic.class.getName().equals(logic)) {
            if (result._success) {
                mView.handleCheckCanLive((CanLiveResponse) result);
            } else {
                mView.handleError(CheckCanLiveLogic.class, result._responseCode, result._response);
            }
        } else if (CutOffLiveLogic.class.getName().equals(logic)) {
            if (result._success) {
                mView.HandleCutOffLive((CommonResponse)result);
            } else {
                mView.handleError(CutOffLiveLogic.class, result._responseCode, result._response);
            }
        }
    }

    @Override
    public void checkCanLive(CheckCanLiveParams param) {
        Bundle arg = new Bundle();
        arg.putParcelable("live_check", param);
        arg.putString("request_logic", CheckCanLiveLogic.class.getName());
        requestData(arg);
    }

    @Override
    public void cutOffLive(CutOffLiveParams params) {
        Bundle arg = new Bundle();
        arg.putParcelable("live_cut_off", params);
        arg.putString("request_logic", CutOffLiveLogic.class.getName());
        requestData(arg);
    }
}
