/*
 * Drives a revoke screen with two requests: a channel list through RequestDiffchannelsLogic and a
 * revoke action through RequestRevokeManusLogic. Each request method puts its parameter under its
 * own key and the logic class name under request_logic in a Bundle, then calls requestData.
 * handleReply compares the returned name with these two classes. On success it calls
 * handleDiffchannelsResult or handlRevoke; on failure it calls handleError with the matching
 * class.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.logic.work.RequestDiffchannelsLogic;
import com.solmelio.ydrm.dao.logic.work.RequestRevokeManusLogic;
import com.solmelio.ydrm.dao.model.params.work.DiffchannelsParams;
import com.solmelio.ydrm.dao.model.params.work.RevokeParams;
import com.solmelio.ydrm.dao.model.response.work.DiffchannelsResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.RevokeActivityWrapper;

public class RevokePresenter extends BasePresenter implements RevokeActivityWrapper.Presenter {

    private RevokeActivityWrapper.View mView;

    public RevokePresenter(Context context, RevokeActivityWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        this.onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T baseResponse) {
        // A logic name that matches neither class falls through with no view callback.
        if (RequestDiffchannelsLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                // The cast assumes a successful channel-list reply is a DiffchannelsResponse.
                mView.handleDiffchannelsResult((DiffchannelsResponse) baseResponse);
            } else {
                mView.handleError(RequestDiffchannelsLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        } else if (RequestRevokeManusLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                mView.handlRevoke((CommonResponse) baseResponse);
            } else {
                mView.handleError(RequestRevokeManusLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        }

    }

    @Override
    public void getDiffchannelList(DiffchannelsParams param) {
        Bundle mBundle = new Bundle();
        // Bundle keys are case-sensitive, so the key must be spelled exactly Diff_channels.
        // request_logic holds the name that handleReply tests.
        mBundle.putParcelable("Diff_channels", param);
        mBundle.putString("request_logic", RequestDiffchannelsLogic.class.getName());
        requestData(mBundle);
    }

    @Override
    public void getRevoke(RevokeParams param) {
        Bundle mBundle = new Bundle();
        // The revoke parameters go under revoke_manus, and a success is passed to handlRevoke as a
        // CommonResponse.
        mBundle.putParcelable("revoke_manus", param);
        mBundle.putString("request_logic", RequestRevokeManusLogic.class.getName());
        requestData(mBundle);
    }

}
