/*
 * Sends live upload requests and the same check and cut-off requests as LiveCheckPresenter, for a
 * LiveDetailWrapper view. Each request method builds a Bundle with its params under its own key
 * and the logic class name under "request_logic", then calls requestData. handleReply matches that
 * name across three branches. On success it calls handleUploadLive, handleCheckCanLive or
 * HandleCutOffLive; on failure it calls handleError with the matching logic class. The check and
 * cut-off requests use the same keys and logic classes as LiveCheckPresenter.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.logic.work.CheckCanLiveLogic;
import com.solmelio.ydrm.dao.logic.work.CutOffLiveLogic;
import com.solmelio.ydrm.dao.logic.work.LiveUploadLogic;
import com.solmelio.ydrm.dao.model.params.work.CheckCanLiveParams;
import com.solmelio.ydrm.dao.model.params.work.CutOffLiveParams;
import com.solmelio.ydrm.dao.model.params.work.UpdateLiveParams;
import com.solmelio.ydrm.dao.model.response.work.CanLiveResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.LiveDetailWrapper;

public class LiveDetailPresenter extends BasePresenter implements LiveDetailWrapper.Presenter {
    /**
     * This is the presenter's only state. It is set in the constructor and receives every callback
     * that handleReply makes.
     */
    private LiveDetailWrapper.View mView;

    public LiveDetailPresenter(Context context, LiveDetailWrapper.View view) {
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
        if (LiveUploadLogic.class.getName().equals(logic)) {
            if (result._success) {
                // A successful upload is cast to CommonResponse, the same type as the cut-off
                // reply; only the check reply has its own CanLiveResponse type.
                mView.handleUploadLive((CommonResponse)result);
            } else {
                mView.handleError(LiveUploadLogic.class, result._responseCode, result._response);
            }
        }else if (CheckCanLiveLogic.class.getName().equals(logic)) {
            if (result._success) {
                mView.handleCheckCanLive((CanLiveResponse) result);
            } else {
                mView.handleError(CheckCanLiveLogic.class, result._responseCode, result._response);
            }
        }else if (CutOffLiveLogic.class.getName().equals(logic)) {
            if (result._success) {
                mView.HandleCutOffLive((CommonResponse)result);
            } else {
                mView.handleError(CutOffLiveLogic.class, result._responseCode, result._response);
            }
        }
    }

    @Override
    public void uploadLive(UpdateLiveParams param) {
        Bundle arg = new Bundle();
        arg.putParcelable("live_upload", param);
        arg.putString("request_logic", LiveUploadLogic.class.getName());
        requestData(arg);
    }

    @Override
    public void checkCanLive(CheckCanLiveParams param) {
        //检查是否可以直播
        Bundle arg = new Bundle();
        // Same "live_check" key and CheckCanLiveLogic as LiveCheckPresenter.checkCanLive, so the
        // two presenters build this request identically.
        arg.putParcelable("live_check", param);
        arg.putString("request_logic", CheckCanLiveLogic.class.getName());
        requestData(arg);
    }

    @Override
    public void cutOffLive(CutOffLiveParams params) {
        //停止直播
        Bundle arg = new Bundle();
        arg.putParcelable("live_cut_off", params);
        arg.putString("request_logic", CutOffLiveLogic.class.getName());
        requestData(arg);
    }
}
