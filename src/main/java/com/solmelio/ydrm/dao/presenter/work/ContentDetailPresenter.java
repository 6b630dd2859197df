/*
 * Loads one content item's details for a detail screen. getContentDetail builds an Android Bundle
 * itself rather than using the request helper: it puts the params under content_detail and the
 * logic class name under request_logic, then calls requestData. handleReply matches that same
 * class name and gives a successful reply, cast to ContentItem, to the view.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.GetContentDetailLogic;
import com.solmelio.ydrm.dao.model.params.work.DetailParams;
import com.solmelio.ydrm.dao.model.response.work.ContentItem;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.ContentDetailWrapper;

public class ContentDetailPresenter extends BasePresenter implements ContentDetailWrapper.Presenter {

    private ContentDetailWrapper.View mView;
    public ContentDetailPresenter(Context context, ContentDetailWrapper.View view) {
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
        if(GetContentDetailLogic.class.getName().equals(requestLogic)){
            if(result._success){
                mView.handleDetails((ContentItem) result);
            }else{
                mView.handleError(GetContentDetailLogic.class, result._responseCode,result._response);
            }
        }
    }

    @Override
    public void getContentDetail(DetailParams param) {
        Bundle data = new Bundle();
        // putParcelable accepts only a Parcelable, so DetailParams must implement it for this to
        // compile.
        data.putParcelable("content_detail", param);
        data.putString("request_logic",GetContentDetailLogic.class.getName());
        requestData(data);
    }
}
