/*
 * Drives review actions on a manuscript: pass a check, submit, unpublish, and a refusal check.
 * Three actions build a Bundle with a params key and a logic class name and call requestData,
 * while requestManusCheck goes through the base request helper. handleReply matches the reply's
 * tag against the four logic class names. Every success is cast to CommonResponse and reaches the
 * same handleSuccess callback, so that callback alone does not say which action succeeded.
 * handleError receives the logic class and does identify the failed action.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.logic.work.CmsRefuseCheckLogic;
import com.solmelio.ydrm.dao.logic.work.ManusSubmitLogic;
import com.solmelio.ydrm.dao.logic.work.ManusUnPublishLogic;
import com.solmelio.ydrm.dao.logic.work.NewsMediaCheckLogic;
import com.solmelio.ydrm.dao.model.params.work.CmsManusCheckParams;
import com.solmelio.ydrm.dao.model.params.work.MaunsCheckParams;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.CheckManusWrapper;

public class CheckManusPresenter extends BasePresenter implements CheckManusWrapper.Presenter {
    private CheckManusWrapper.View mView;

    public CheckManusPresenter(Context context, CheckManusWrapper.View view) {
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
    protected <T extends BaseResponse> void handleReply(String requestLogic, T data) {
        // A tag that matches none of the four names is dropped without any callback.
        if (NewsMediaCheckLogic.class.getName().equals(requestLogic)) { //选择通过
            if (data._success) {
                // Each branch assumes its logic replies with a CommonResponse; another type throws
                // ClassCastException.
                mView.handleSuccess((CommonResponse) data);

            } else {
                mView.handleError(NewsMediaCheckLogic.class, data._responseCode, data._response);
            }

        } else if (ManusUnPublishLogic.class.getName().equals(requestLogic)) { //取消发布
            if (data._success) {
                mView.handleSuccess((CommonResponse) data);

            } else {
                mView.handleError(ManusUnPublishLogic.class, data._responseCode, data._response);
            }

        } else if (ManusSubmitLogic.class.getName().equals(requestLogic)) {
            if (data._success) {
                // The submit reply takes the same success path as the other three actions.
                mView.handleSuccess((CommonResponse) data);
            } else {
                mView.handleError(ManusSubmitLogic.class, data._responseCode, data._response);
            }
        } else if (CmsRefuseCheckLogic.class.getName().equals(requestLogic)) {
            if (data._success) {
                mView.handleSuccess((CommonResponse) data);
            } else {
                mView.handleError(CmsRefuseCheckLogic.class, data._responseCode, data._response);
            }
        }
    }

    @Override
    public void checkManus(MaunsCheckParams param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("check_manus", param);
        bundle.putString("request_logic", NewsMediaCheckLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void submitManus(MaunsCheckParams param) {
        Bundle bundle = new Bundle();
        // submitManus and unPublishManus share the "media_details" key, so only the logic name in
        // the Bundle tells them apart.
        bundle.putParcelable("media_details", param);
        bundle.putString("request_logic", ManusSubmitLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void unPublishManus(MaunsCheckParams param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("media_details", param);
        bundle.putString("request_logic", ManusUnPublishLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void requestManusCheck(CmsManusCheckParams params) {
        // This action takes CmsManusCheckParams rather than MaunsCheckParams, and its reply lands
        // in the CmsRefuseCheckLogic branch.
        request(params, "cms_refuse_check", CmsRefuseCheckLogic.class);
    }
}
