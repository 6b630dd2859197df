/*
 * Loads a list of circulated manuscripts. getCirculationManusList puts the params under
 * "circulation_list" in a Bundle tagged with RequestCirculationListLogic's name and calls
 * requestData. handleReply matches that name and passes the outcome to the view.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestCirculationListLogic;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.CirculationWrapper;

public class CitculationListPresenter extends BasePresenter implements CirculationWrapper.Presenter {

    private CirculationWrapper.View mView;

    public CitculationListPresenter( Context context, CirculationWrapper.View citcuationView) {
        super(context);
        this.mView = citcuationView;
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
        if (RequestCirculationListLogic.class.getName().equals(requestLogic)) { //获取传阅列表
            if (data._success) {
                // The reply is passed uncast as the base response type, so the view must narrow it
                // itself.
                mView.handleCirculationManusListResult(data);

            } else {
                // A failure carries the logic class, _responseCode and _response.
                mView.handleError(RequestCirculationListLogic.class, data._responseCode, data._response);
            }

        }
    }

    @Override
    public void getCirculationManusList(CommonParam param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("circulation_list", param);
        bundle.putString("request_logic", RequestCirculationListLogic.class.getName());
        requestData(bundle);
    }
}
