/*
 * Saves a live entry from SaveLiveParams and returns the result to a LiveCreateWrapper view.
 * saveLive stores the params under "live_save" next to LiveSaveLogic's class name and calls
 * requestData. handleReply accepts only replies carrying that name. It casts a success to
 * LiveDetailResponse for handleSaveLive and passes a failure's code and message to handleError.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.LiveSaveLogic;
import com.solmelio.ydrm.dao.model.params.work.SaveLiveParams;
import com.solmelio.ydrm.dao.model.response.work.LiveDetailResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.LiveCreateWrapper;

public class LiveCreatePresenter extends BasePresenter implements LiveCreateWrapper.Presenter {

    private LiveCreateWrapper.View mView;

    public LiveCreatePresenter(Context context, LiveCreateWrapper.View view) {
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
        if (LiveSaveLogic.class.getName().equals(logic)) {
            if (result._success) {
                // A successful save must come back as a LiveDetailResponse, or this cast throws
                // ClassCastException.
                mView.handleSaveLive((LiveDetailResponse)result);
            } else {
                mView.handleError(LiveSaveLogic.class, result._responseCode, result._response);
            }
        }
    }

    @Override
    public void saveLive(SaveLiveParams param) {
        Bundle arg = new Bundle();
        arg.putParcelable("live_save", param);
        arg.putString("request_logic", LiveSaveLogic.class.getName());
        requestData(arg);
    }
}
