/*
 * Loads a share list and commits a share for one view. getShareList and getCommitShare each put
 * their parameters under their own key, share_list or commit_share, and the logic class name under
 * request_logic in a Bundle, then call requestData. handleReply matches the returned name. A list
 * success is cast to ShareResponse, a commit success is passed uncast, and failures go to
 * handleError with the matching class.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestCommitShareLogic;
import com.solmelio.ydrm.dao.logic.work.RequestShareListLogic;
import com.solmelio.ydrm.dao.model.params.work.CommitShareParams;
import com.solmelio.ydrm.dao.model.params.work.ShareParams;
import com.solmelio.ydrm.dao.model.response.work.ShareResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.ShareActivityWrapper;

public class ShareActivityPresenter extends BasePresenter implements ShareActivityWrapper.Presenter {

    private ShareActivityWrapper.View mView;

    public ShareActivityPresenter(Context context, ShareActivityWrapper.View view) {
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

    /**
     * Names other than the two share logic classes are ignored with no callback.
     */
    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T baseResponse) {
        if (RequestShareListLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                // The cast assumes a successful list reply is a ShareResponse.
                mView.handleShareListResult((ShareResponse) baseResponse);
            } else {
                mView.handleError(RequestShareListLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        } else if (RequestCommitShareLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                // The commit reply reaches the view as the base response type.
                mView.handleCommitShare(baseResponse);
            } else {
                mView.handleError(RequestCommitShareLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        }
    }

    @Override
    public void getShareList(ShareParams param) {
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("share_list", param);
        mBundle.putString("request_logic", RequestShareListLogic.class.getName());
        requestData(mBundle);
    }

    @Override
    public void getCommitShare(CommitShareParams param) {
        Bundle mBundle = new Bundle();
        // request_logic carries RequestCommitShareLogic's name, the string handleReply compares
        // for this reply.
        mBundle.putParcelable("commit_share", param);
        mBundle.putString("request_logic", RequestCommitShareLogic.class.getName());
        requestData(mBundle);
    }

}
