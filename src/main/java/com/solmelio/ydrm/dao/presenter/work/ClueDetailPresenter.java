/*
 * Loads and deletes a clue for one view. Clue detail can be requested two ways: requestClueDetail
 * builds a Bundle and calls requestData, while requestClueDetailReal hands the same params and key
 * to the base request helper. Both name RequestClueDetailLogic, so either reply reaches the same
 * branch of handleReply. deleteClue uses the request helper with its own key and logic, and its
 * reply goes to a separate branch.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestClueDetailLogic;
import com.solmelio.ydrm.dao.logic.work.RequestDeleteClueLogic;
import com.solmelio.ydrm.dao.model.params.work.ClueDetailDeleteParams;
import com.solmelio.ydrm.dao.model.params.work.ClueDetailParams;
import com.solmelio.ydrm.dao.model.response.work.ClueDetailResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.ClueDetailWrapper;

public class ClueDetailPresenter extends BasePresenter implements ClueDetailWrapper.Presenter {

    private ClueDetailWrapper.View mView;

    public ClueDetailPresenter(Context context,ClueDetailWrapper.View view) {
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
    protected <T extends BaseResponse> void handleReply(String requestLogic, T aReply) {
        if (RequestClueDetailLogic.class.getName().equals(requestLogic)) { //获取线索详情
            if (aReply._success) {
                // The cast expects a ClueDetailResponse; another type throws ClassCastException.
                mView.handleClueDetail((ClueDetailResponse) aReply);
            } else {
                mView.handleError(RequestClueDetailLogic.class, aReply._responseCode, aReply._response);
            }
        } else if (RequestDeleteClueLogic.class.getName().equals(requestLogic)) {//删除线索
            if (aReply._success) {
                // The delete reply is passed uncast as the base response type.
                mView.handleDeleteCule(aReply);
            } else {
                mView.handleError(RequestDeleteClueLogic.class, aReply._responseCode, aReply._response);
            }
        }
    }


    @Override
    public void requestClueDetail(ClueDetailParams params) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clue_detail_params", params);
        bundle.putString("request_logic", RequestClueDetailLogic.class.getName());
        requestData(bundle);
    }

    public void requestClueDetailReal(ClueDetailParams params) {
        // This uses the same key and logic as requestClueDetail; only the base method that sends
        // the request differs.
        request(params, "clue_detail_params", RequestClueDetailLogic.class);
    }

    @Override
    public void deleteClue(ClueDetailDeleteParams params) {
        // The delete params use the key "clue_delete_params", separate from the detail key.
        request(params, "clue_delete_params", RequestDeleteClueLogic.class);
    }
}
