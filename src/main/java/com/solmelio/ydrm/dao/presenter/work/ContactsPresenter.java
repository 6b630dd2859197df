/*
 * Fetches organisation contacts for a contacts screen. getContactsList sends the common params
 * under the contacts key through RequestContactsLogic. handleReply then gives a successful reply,
 * cast to GetOrgContactsResult, to the view, or reports a failure through handleError.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestContactsLogic;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.GetOrgContactsResult;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.ContactWrapper;

public class ContactsPresenter extends BasePresenter implements ContactWrapper.Presenter {

    private ContactWrapper.View mView;
    public ContactsPresenter(Context context, ContactWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        this.onStart(context);
    }

    @Override
    public void stop() {
        this.onStop(context);
    }

    @Override
    protected  <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        // Only replies named after RequestContactsLogic are handled, and a null reply for that
        // logic throws on the _success read because there is no null guard.
        if(RequestContactsLogic.class.getName().equals(requestLogic)){
            if(result._success){
                mView.handleGetOrgContactsList((GetOrgContactsResult) result);
            }else{
                mView.handleError(RequestContactsLogic.class, result._responseCode,result._response);
            }
        }
    }

    @Override
    public void getContactsList(CommonParam commonParam) {
        request(commonParam, "contacts", RequestContactsLogic.class);
    }
}
