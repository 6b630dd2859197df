/*
 * Presenter for the traffic list screen: getTrarricList builds a Bundle naming the list logic
 * class and hands it to the base presenter's requestData. handleReply matches the reply by that
 * same class name and passes a TrafficResponse or an error to the view. start registers this
 * presenter with the view before the base onStart.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.GetTrafficListLogic;
import com.solmelio.ydrm.dao.model.response.work.TrafficResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.TrafficActivityWrapper;

public class TrafficActivityPresenter extends BasePresenter implements TrafficActivityWrapper.Presenter {
    private TrafficActivityWrapper.View mView;

    public TrafficActivityPresenter(Context context, TrafficActivityWrapper.View mView) {
        super(context);
        this.mView = mView;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        if (GetTrafficListLogic.class.getName().equals(requestLogic)) {
            if (result._success)
                mView.handleTrarricListResult((TrafficResponse) result);
            else mView.handleError(GetTrafficListLogic.class, result._responseCode,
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
    public void getTrarricList() {
        Bundle bundle = new Bundle();
        // No parameters are sent; the "request_logic" entry alone names the class whose name
        // handleReply later compares against.
        bundle.putString("request_logic", GetTrafficListLogic.class.getName());
        requestData(bundle);
    }
}
