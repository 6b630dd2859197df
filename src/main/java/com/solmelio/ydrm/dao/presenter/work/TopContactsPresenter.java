/*
 * Lists and deletes top contacts for one view. getTopContactsList and delTopContactsList pass
 * their parameters, a key and GetTopContactLogic or DelTopContactLogic to the inherited request
 * call. handleReply matches the returned logic name. A list success is cast to ReporterListBean
 * for handleGetOrgContactsList, and a delete success goes to handleDelTopContactResult.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.im.DelTopContactLogic;
import com.solmelio.ydrm.dao.logic.im.GetTopContactLogic;
import com.solmelio.ydrm.dao.logic.work.RequestContactsLogic;
import com.solmelio.ydrm.dao.model.params.im.AddTopicContactParams;
import com.solmelio.ydrm.dao.model.params.im.GetTopContactParams;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.TopContactsWrapper;

public class TopContactsPresenter extends BasePresenter implements TopContactsWrapper.Presenter {

    private TopContactsWrapper.View mView;

    public TopContactsPresenter(Context context, TopContactsWrapper.View view) {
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
        // Names other than the two top-contact logic classes produce no callback.
        if (GetTopContactLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                mView.handleGetOrgContactsList((ReporterListBean) baseResponse);
            } else {
                // Failures from both requests are reported with RequestContactsLogic's class, not
                // GetTopContactLogic or DelTopContactLogic. The view therefore receives the same
                // class for either failure.
                mView.handleError(RequestContactsLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        } else if (DelTopContactLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                mView.handleDelTopContactResult(baseResponse);
            } else {
                mView.handleError(RequestContactsLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        }
    }

    @Override
    public void getTopContactsList(GetTopContactParams getTopContactParams) {
        request(getTopContactParams, "get_top_contact", GetTopContactLogic.class);
    }

    @Override
    public void delTopContactsList(AddTopicContactParams getTopContactParams) {
        // Deletion takes AddTopicContactParams under the key del_top_contact.
        request(getTopContactParams, "del_top_contact", DelTopContactLogic.class);
    }

}
