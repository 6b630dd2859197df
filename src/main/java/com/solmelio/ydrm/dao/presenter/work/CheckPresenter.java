/*
 * Loads the list of items pending review for one view. getPendingTrialList packs the params into a
 * Bundle tagged with RequestCheckListLogic's name and calls requestData. handleReply matches that
 * name and passes the reply, uncast, to handlePendingTrialListResult, or passes the code and
 * message to handleError.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestCheckListLogic;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.CheckWrapper;

public class CheckPresenter extends BasePresenter implements CheckWrapper.Presenter {
    /**
     * Holds the CheckWrapper view; start registers this presenter on it, and handleReply makes
     * every callback through it.
     */
    private CheckWrapper.View mTimelineWrapperView;

    public CheckPresenter(Context appContext, CheckWrapper.View timelineWrapperView) {
        super(appContext);
        mTimelineWrapperView = timelineWrapperView;
    }

    @Override
    public void start() {
        mTimelineWrapperView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T aReply) {
        if (RequestCheckListLogic.class.getName().equals(requestLogic)) {
            if (aReply._success) {
                // No cast is made, so the view receives the base response type and must narrow it
                // itself.
                mTimelineWrapperView.handlePendingTrialListResult(aReply);
            } else {
                // A failure reports the logic class, _responseCode and _response.
                mTimelineWrapperView.handleError(RequestCheckListLogic.class, aReply._responseCode, aReply._response);
            }
        }
    }

    @Override
    public void getPendingTrialList(CommonParam param) {
        Bundle bundle = new Bundle();
        // The params go under the "check_list" key, the key RequestCheckListLogic reads, paired
        // with it as the logic to run.
        bundle.putParcelable("check_list", param);
        bundle.putString("request_logic", RequestCheckListLogic.class.getName());
        requestData(bundle);
    }
}
