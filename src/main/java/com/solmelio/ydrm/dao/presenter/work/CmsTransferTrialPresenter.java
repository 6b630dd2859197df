/*
 * Drives a content transfer and review screen: it submits a review request and fetches two lists
 * of check persons, a specific one and a common one. Each request method passes its params, a key
 * and a logic class to the inherited request call. handleReply routes each reply by matching
 * requestLogic against the logic class names. A successful reply goes to the view's matching
 * handler, and a failure goes to handleError with that logic class.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.CmsReviewLogic;
import com.solmelio.ydrm.dao.logic.work.GetCmsCheckListLogic;
import com.solmelio.ydrm.dao.logic.work.GetCmsCommonCheckListLogic;
import com.solmelio.ydrm.dao.model.params.work.CmsCheckPersonParams;
import com.solmelio.ydrm.dao.model.params.work.CmsReviewParams;
import com.solmelio.ydrm.dao.model.response.work.CmsCheckListResponse;
import com.solmelio.ydrm.dao.model.response.work.CmsCommonCheckListResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.CmsTransferTrialWrapper;

public class CmsTransferTrialPresenter extends BasePresenter implements CmsTransferTrialWrapper.Presenter {

    private CmsTransferTrialWrapper.View mView;
    public CmsTransferTrialPresenter(Context context, CmsTransferTrialWrapper.View view) {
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
        // There is no null check, so a null reply throws when _success is read, and replies from
        // logics not listed here are ignored.
        if(CmsReviewLogic.class.getName().equals(requestLogic)){
            if(result._success){
                // The review reply is handed over uncast, as its base type.
                mView.handleMTransferTrial(result);
            }else{
                mView.handleError(CmsReviewLogic.class, result._responseCode,result._response);
            }
        }else if(GetCmsCheckListLogic.class.getName().equals(requestLogic)){
            if(result._success){
                mView.handleCheckPerson((CmsCheckListResponse) result);
            }else {
                mView.handleError(GetCmsCheckListLogic.class, result._responseCode,result._response);
            }
        }else if(GetCmsCommonCheckListLogic.class.getName().equals(requestLogic)){
            if(result._success){
                mView.handleCommonCheckPerson((CmsCommonCheckListResponse) result);
            }else {
                mView.handleError(GetCmsCommonCheckListLogic.class, result._responseCode,result._response);
            }
        }
    }

    @Override
    public void requestTransferTrial(CmsReviewParams cmsReviewParams) {
        request(cmsReviewParams, "cms_review", CmsReviewLogic.class);
    }

    @Override
    public void requestCheckPerson(CmsCheckPersonParams cmsCheckPersonParams) {
        // Both check-person requests take the same CmsCheckPersonParams type and differ only in
        // key and logic class, which decides whether the reply reaches handleCheckPerson or
        // handleCommonCheckPerson.
        request(cmsCheckPersonParams, "cms_check_list", GetCmsCheckListLogic.class);
    }

    @Override
    public void requestCommonCheckPerson(CmsCheckPersonParams cmsCheckPersonParams) {
        request(cmsCheckPersonParams, "cms_common_check_list", GetCmsCommonCheckListLogic.class);
    }
}
