/*
 * Backs the full notification list screen. It fetches the news flash list and sends three
 * notification actions: mark all read, clear all, and a single-notice request. Each is sent as a
 * Bundle holding the parameters and a logic class name, passed to requestData. handleReply
 * compares the reply's requestLogic with the four class names. On _success it calls the matching
 * view method, and otherwise it calls handleError with that class, the response code and the raw
 * response. start registers the presenter on the view and runs onStart, and stop runs onStop.
 */
package com.solmelio.ydrm.dao.presenter.main;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.main.RequestNewsFlashLogic;
import com.solmelio.ydrm.dao.logic.main.RequestNotifyClearAllLogic;
import com.solmelio.ydrm.dao.logic.main.RequestNotifyClearOnlyLogic;
import com.solmelio.ydrm.dao.logic.main.RequestNotifyReadAllLogic;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.main.NewsFlashParams;
import com.solmelio.ydrm.dao.model.params.main.NoticeParams;
import com.solmelio.ydrm.dao.model.response.main.NewsFlashResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.main.NotifyListActivityWrapper;

public class MoreNotifyListPresenter extends BasePresenter implements NotifyListActivityWrapper.Presenter {

    private NotifyListActivityWrapper.View mView;

    public MoreNotifyListPresenter(Context context, NotifyListActivityWrapper.View mView) {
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
        if(RequestNewsFlashLogic.class.getName().equals(requestLogic)){
            if(result._success){
                mView.handleNewsFlashResult((NewsFlashResponse) result);
            }else{
                mView.handleError(RequestNewsFlashLogic.class, result._responseCode, result._response);
            }
        }else if (RequestNotifyReadAllLogic.class.getName().equals(requestLogic)){
            if(result._success){
                mView.handleNewsFlashReadAll(result);
            }else{
                mView.handleError(RequestNotifyReadAllLogic.class, result._responseCode, result._response);
            }
        }else if (RequestNotifyClearAllLogic.class.getName().equals(requestLogic)){
            if(result._success){
                mView.handleNewsFlashClearAll(result);
            }else{
                mView.handleError(RequestNotifyClearAllLogic.class, result._responseCode, result._response);
            }
        }else if (RequestNotifyClearOnlyLogic.class.getName().equals(requestLogic)){
            if(result._success){
                // The reply from RequestNotifyClearOnlyLogic is delivered to
                // handleNewsFlashReadOnly, which pairs with the requestNewsFlashReadOnly method
                // below.
                mView.handleNewsFlashReadOnly(result);
            }else{
                mView.handleError(RequestNotifyClearOnlyLogic.class, result._responseCode, result._response);
            }
        }

    }

    @Override
    public void getNewsFlashList(NewsFlashParams param) {
        Bundle data = new Bundle();
        data.putParcelable("news_flash_list", param);
        data.putString("request_logic", RequestNewsFlashLogic.class.getName());
        this.requestData(data);
    }

    @Override
    public void requestNewsFlashReadAll(CommonParam param) {
        Bundle data = new Bundle();
        // Read-all and clear-all both take a CommonParam and differ only in the Bundle key and the
        // logic class name.
        data.putParcelable("notify_read_all", param);
        data.putString("request_logic", RequestNotifyReadAllLogic.class.getName());
        this.requestData(data);
    }

    @Override
    public void requestNewsFlashClearAll(CommonParam param) {
        Bundle data = new Bundle();
        data.putParcelable("notify_clear_all", param);
        data.putString("request_logic", RequestNotifyClearAllLogic.class.getName());
        this.requestData(data);
    }

    @Override
    public void requestNewsFlashReadOnly(NoticeParams mParams) {
        Bundle data = new Bundle();
        // Takes a NoticeParams for one notice instead of a CommonParam, stored under
        // "notify_clear_only".
        data.putParcelable("notify_clear_only", mParams);
        data.putString("request_logic", RequestNotifyClearOnlyLogic.class.getName());
        this.requestData(data);
    }
}
