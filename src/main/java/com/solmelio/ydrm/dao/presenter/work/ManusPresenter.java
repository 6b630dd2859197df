/*
 * Fetches the department list for a ManusDepartmentWrapper view. getDeparts sends a Bundle that
 * holds only ManusDepartLogic's class name and no params. handleReply passes a non-null success to
 * handleDeparts as a DepartmentResponse and passes a failure to handleError.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.ManusDepartLogic;
import com.solmelio.ydrm.dao.model.response.work.DepartmentResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.ManusDepartmentWrapper;

public class ManusPresenter extends BasePresenter implements ManusDepartmentWrapper.Presenter {

    private ManusDepartmentWrapper.View mView;

    public ManusPresenter(Context context, ManusDepartmentWrapper.View view) {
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
        // The logic name is never checked here, so every non-null reply that reaches this
        // presenter is treated as a department reply. A null result is dropped without any
        // callback.
        if (result == null) {
            return;
        }
        if (result._success) {
            mView.handleDeparts((DepartmentResponse) result);
        } else {
            mView.handleError(ManusDepartLogic.class, result._responseCode, result._response);
        }
    }

    @Override
    public void getDeparts() {
        Bundle arg = new Bundle();
        arg.putString("request_logic", ManusDepartLogic.class.getName());
        requestData(arg);
    }
}
