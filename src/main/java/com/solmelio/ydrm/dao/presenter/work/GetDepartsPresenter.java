/*
 * Fetches the department list. getDeparts gives requestData a Bundle that holds only the
 * GetDepartsLogic class name and no params. handleReply then turns the reply into a handleDeparts
 * or handleError call on the view.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.GetDepartsLogic;
import com.solmelio.ydrm.dao.model.response.work.DepartmentResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.GetDepartsWrapper;

public class GetDepartsPresenter extends BasePresenter implements GetDepartsWrapper.Presenter {

    private GetDepartsWrapper.View mView;

    public GetDepartsPresenter(Context context, GetDepartsWrapper.View view) {
        super(context);
        this.mView = view;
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
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        // A null reply is dropped with no view callback.
        if (result == null) {
            return;
        }
        // requestLogic is not checked, so any successful non-null reply is cast to
        // DepartmentResponse, and a reply of another type throws ClassCastException.
        if (result._success) {
            mView.handleDeparts((DepartmentResponse) result);
        } else {
            mView.handleError(GetDepartsLogic.class, result._responseCode, result._response);
        }
    }

    @Override
    public void getDeparts() {
        Bundle data = new Bundle();
        data.putString("request_logic", GetDepartsLogic.class.getName());
        requestData(data);
    }
}
