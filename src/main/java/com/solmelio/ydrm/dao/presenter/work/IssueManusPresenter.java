/*
 * Fetches the column list through queryCloumnsByUser and sends two kinds of issue request, plain
 * and CMS, for an IssueActivityWrapper view. Each request method stores its params under its own
 * Bundle key, puts the logic class name under "request_logic" and calls requestData. handleReply
 * uses that class name to choose a branch. Both issue variants report success through the same
 * HandleIssueManus callback. On failure, handleError receives the distinct logic class, which is
 * the only place the view can tell them apart.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.logic.work.RequestIssueCloumnLogic;
import com.solmelio.ydrm.dao.logic.work.RequestIssueManusCmsLogic;
import com.solmelio.ydrm.dao.logic.work.RequestIssueManusLogic;
import com.solmelio.ydrm.dao.model.params.work.IssueChannelCloumnParams;
import com.solmelio.ydrm.dao.model.params.work.IssueManusCmsParams;
import com.solmelio.ydrm.dao.model.params.work.IssueManusParams;
import com.solmelio.ydrm.dao.model.response.work.IssueCloumnResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.IssueActivityWrapper;

public class IssueManusPresenter extends BasePresenter implements IssueActivityWrapper.Presenter {

    private IssueActivityWrapper.View mView;

    public IssueManusPresenter(Context context, IssueActivityWrapper.View view) {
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
        if (RequestIssueCloumnLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                // A success is cast to IssueCloumnResponse; a reply of another type under this
                // logic name would throw ClassCastException.
                mView.HandleQueryCloumnsByUser((IssueCloumnResponse) result);
            } else {
                mView.handleError(RequestIssueCloumnLogic.class, result._responseCode, result._response);
            }
        } else if (RequestIssueManusLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                mView.HandleIssueManus((CommonResponse)result);
            } else {
                mView.handleError(RequestIssueManusLogic.class, result._responseCode, result._response);
            }
        }else if (RequestIssueManusCmsLogic.class.getName().equals(requestLogic)) {
            // A successful CMS reply is handled the same way as the plain issue reply: it is cast
            // to CommonResponse and sent to HandleIssueManus.
            if (result._success) {
                mView.HandleIssueManus((CommonResponse)result);
            } else {
                mView.handleError(RequestIssueManusCmsLogic.class, result._responseCode, result._response);
            }
        }
    }

    @Override
    public void queryCloumnsByUser(IssueChannelCloumnParams params) {
        // A new Bundle is built on every call, so repeated queries never share an argument object.
        Bundle arg = new Bundle();
        arg.putParcelable("issue_cloumn", params);
        arg.putString("request_logic", RequestIssueCloumnLogic.class.getName());
        requestData(arg);
    }

    @Override
    public void issueManus(IssueManusParams param) {
        Bundle arg = new Bundle();
        arg.putParcelable("issue_manus", param);
        arg.putString("request_logic", RequestIssueManusLogic.class.getName());
        requestData(arg);
    }

    @Override
    public void issueManusCms(IssueManusCmsParams param) {
        Bundle arg = new Bundle();
        arg.putParcelable("issue_manus_cms", param);
        arg.putString("request_logic", RequestIssueManusCmsLogic.class.getName());
        requestData(arg);
    }


}
