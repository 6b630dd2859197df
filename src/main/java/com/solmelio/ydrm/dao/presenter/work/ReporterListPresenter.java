/*
 * Fetches the reporter list and hands it to the view. getReporterList wraps its CommonParam in a
 * Bundle under reporter_list, adds the RequestReporterListLogic name under request_logic, and
 * passes the Bundle to the inherited requestData. handleReply accepts only replies bearing that
 * name: it casts a success to ReporterListBean, or passes the code and response to handleError.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestReporterListLogic;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.ReporterWrapper;

public class ReporterListPresenter extends BasePresenter implements ReporterWrapper.Presenter {
    private ReporterWrapper.View mView;

    public ReporterListPresenter(Context context, ReporterWrapper.View view) {
        super(context);

        mView = view;

    }

    @Override
    public void start() {
        mView.setPresenter(this);
        this.onStart(this.context);

    }

    @Override
    public void stop() {
        this.onStop(this.context);

    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        if (RequestReporterListLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                // The cast requires a successful reply to be a ReporterListBean; replies with any
                // other logic name are ignored.
                mView.handleReporterList((ReporterListBean) result);

            } else {
                mView.handleError(RequestReporterListLogic.class, result._responseCode, result._response);
            }
        }
    }

    @Override
    public void getReporterList(CommonParam param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("reporter_list", param);
        // This class name is the value handleReply compares against when the reply returns.
        bundle.putString("request_logic", RequestReporterListLogic.class.getName());

        requestData(bundle);

    }
}
