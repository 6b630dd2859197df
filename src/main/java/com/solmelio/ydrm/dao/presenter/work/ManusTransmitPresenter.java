/*
 * Sends a manus transmit request and reports the outcome to a ManusTransmitWrapper view.
 * requestTransmit passes ManusTransmitParams, the "manus_transmit" key and
 * RequestManusTransmitLogic to the inherited request helper. handleReply responds only to replies
 * tagged with that class name. It casts a success to CommonResponse for handleTransmit and sends a
 * failure's code and message to handleError.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.logic.work.RequestManusTransmitLogic;
import com.solmelio.ydrm.dao.model.params.work.ManusTransmitParams;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.ManusTransmitWrapper;

public class ManusTransmitPresenter extends BasePresenter implements ManusTransmitWrapper.Presenter {

    private ManusTransmitWrapper.View mView;

    public ManusTransmitPresenter(Context context, ManusTransmitWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        this.onStart(context);
    }

    @Override
    public void stop() {
        this.onStop(context);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logic, T result) {
        // Replies under other logic names are ignored, so nothing reaches the view for them.
        if (RequestManusTransmitLogic.class.getName().equals(logic)) {
            if (result._success) {
                mView.handleTransmit((CommonResponse) result);
            } else {
                mView.handleError(RequestManusTransmitLogic.class, result._responseCode, result._response);
            }
        }
    }


    @Override
    public void requestTransmit(ManusTransmitParams params) {
        request(params,"manus_transmit",RequestManusTransmitLogic.class);
    }
}
