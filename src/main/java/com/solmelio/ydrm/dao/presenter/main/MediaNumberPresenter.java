/*
 * Requests a media account's details or a check of that media, and both use the same
 * MediaDetailsParams type. requestDetails and checkManus differ in the check flag they set, the
 * Bundle key and the logic class name placed under request_logic. handleReply matches that name
 * and passes a ContentItem to handleDetailsResult or a CommonResponse to onCheckSuccess. Any
 * failure goes to handleError. start links the view and runs onStart, and stop runs onStop.
 */
package com.solmelio.ydrm.dao.presenter.main;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.logic.main.CheckMediaLogic;
import com.solmelio.ydrm.dao.logic.main.RequestMediaDetailsLogic;
import com.solmelio.ydrm.dao.model.params.main.MediaDetailsParams;
import com.solmelio.ydrm.dao.model.response.work.ContentItem;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.main.MediaDetailsWrapper;

/**
 * 媒体号主页
 */
public class MediaNumberPresenter extends BasePresenter implements MediaDetailsWrapper.Presenter {

    private MediaDetailsWrapper.View mView;

    public MediaNumberPresenter(Context context, MediaDetailsWrapper.View mView) {
        super(context);
        this.mView = mView;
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
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        if (RequestMediaDetailsLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                mView.handleDetailsResult((ContentItem) result);
            } else {
                mView.handleError(RequestMediaDetailsLogic.class, result._responseCode, result._response);
            }
        }else if (CheckMediaLogic.class.getName().equals(requestLogic)){
            if (result._success) {
                mView.onCheckSuccess((CommonResponse) result);
            } else {
                mView.handleError(CheckMediaLogic.class, result._responseCode, result._response);
            }
        }

    }

    @Override
    public void requestDetails(MediaDetailsParams params) {
        Bundle data = new Bundle();
        // Writes check=false into the caller's own params object, so an object reused after
        // checkManus is reset here before it is sent.
        params.setCheck(false);
        data.putParcelable("media_details", params);
        data.putString("request_logic", RequestMediaDetailsLogic.class.getName());
        this.requestData(data);
    }

    @Override
    public void checkManus(MediaDetailsParams params) {
        Bundle data = new Bundle();
        // Sets check=true on the passed object itself, and a later requestDetails with the same
        // object flips it back. The key "check_media_details" is distinct from the "media_details"
        // key used for the details request.
        params.setCheck(true);
        data.putParcelable("check_media_details", params);
        data.putString("request_logic", CheckMediaLogic.class.getName());
        this.requestData(data);
    }
}
