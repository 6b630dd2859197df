/*
 * Sends a give-back request built from GiveBackParams and reports the outcome to a GiveBackWrapper
 * view. giveBackManus passes the params, the "giveback_manus" key and GiveBackManusLogic to the
 * inherited request helper, instead of building a Bundle here. handleReply picks out replies
 * tagged with that class name. It passes a successful result to handleGiveback without casting it,
 * and passes a failed one's code and message to handleError.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.GiveBackManusLogic;
import com.solmelio.ydrm.dao.model.params.work.GiveBackParams;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.GiveBackWrapper;

public class GiveBackManusPresenter extends BasePresenter implements GiveBackWrapper.Presenter {

    private GiveBackWrapper.View mView;

    public GiveBackManusPresenter(Context context, GiveBackWrapper.View view) {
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
        // A reply under any other logic name produces no callback to the view.
        if (GiveBackManusLogic.class.getName().equals(logic)) {
            if (result._success) {
                mView.handleGiveback(result);
            } else {
                mView.handleError(GiveBackManusLogic.class, result._responseCode, result._response);
            }
        }
    }

    @Override
    public void giveBackManus(GiveBackParams params) {
        request(params, "giveback_manus", GiveBackManusLogic.class);
    }
}
