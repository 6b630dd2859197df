/*
 * Loads the list of checkers for a view. getCheckerList packs the params under "checker_list" in a
 * Bundle tagged with RequestCheckerListLogic's name and calls requestData. handleReply matches
 * that name and calls handleCheckerList or handleError.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestCheckerListLogic;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.CheckerWrapper;

public class CheckerListPresenter extends BasePresenter implements CheckerWrapper.Presenter {

    private CheckerWrapper.View mView;

    public CheckerListPresenter(Context context, CheckerWrapper.View checkerView) {
        super(context);
        mView = checkerView;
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
        // A reply tagged with any other logic name gets no callback.
        if (RequestCheckerListLogic.class.getName().equals(requestLogic)) { //校对人列表返回
            if (data._success) {
                // The cast expects a ReporterListBean, the type AllPersonListPresenter uses for
                // its person list; any other type throws ClassCastException.
                mView.handleCheckerList((ReporterListBean) data);

            } else {
                mView.handleError(RequestCheckerListLogic.class, data._responseCode, data._response);
            }

        }
    }

    @Override
    public void getCheckerList(CommonParam param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("checker_list", param);
        bundle.putString("request_logic", RequestCheckerListLogic.class.getName());
        requestData(bundle);
    }
}
