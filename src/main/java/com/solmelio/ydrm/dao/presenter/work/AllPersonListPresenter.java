/*
 * Loads the full person list for a view. getAllPersonList passes the params to the base request
 * helper under the key "all_person" with RequestAllPersonListLogic. handleReply then sends the
 * reply tagged with that logic's name to handleAllPersonList or handleError.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestAllPersonListLogic;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.AllPersonWrapper;

public class AllPersonListPresenter extends BasePresenter implements AllPersonWrapper.Presenter {

    private AllPersonWrapper.View mView;

    public AllPersonListPresenter(Context context, AllPersonWrapper.View view) {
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
    protected <T extends BaseResponse> void handleReply(String requestLogic, T data) {
        if (RequestAllPersonListLogic.class.getName().equals(requestLogic)) { //全部人员列表
            if (data._success) {
                // The cast assumes a ReporterListBean, the same type the checker list uses; any
                // other type throws ClassCastException.
                mView.handleAllPersonList((ReporterListBean) data);

            } else {
                // The view gets the logic class so it can tell which request failed, along with
                // _responseCode and _response.
                mView.handleError(RequestAllPersonListLogic.class, data._responseCode, data._response);
            }

        }
    }

    @Override
    public void getAllPersonList(CommonParam param) {
        request(param, "all_person", RequestAllPersonListLogic.class);
    }
}
