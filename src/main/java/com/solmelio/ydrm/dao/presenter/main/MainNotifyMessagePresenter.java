/*
 * Loads the news flash list and the main message list for the notification screen and hands each
 * result to the view. Each request method packs its parameters and a logic class name into a
 * Bundle and passes it to requestData. handleReply then routes the reply by comparing its
 * requestLogic string with those same class names. start gives the view this presenter and runs
 * onStart with the inherited context, and stop runs onStop.
 */
package com.solmelio.ydrm.dao.presenter.main;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.main.RequestMainMessageListLogic;
import com.solmelio.ydrm.dao.logic.main.RequestNewsFlashLogic;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.main.NewsFlashParams;
import com.solmelio.ydrm.dao.model.response.main.MainMessageResponse;
import com.solmelio.ydrm.dao.model.response.main.NewsFlashResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.main.NotifyMessageFragmentWrapper;

public class MainNotifyMessagePresenter extends BasePresenter implements NotifyMessageFragmentWrapper.Presenter {

    /**
     * View that receives every result and error; it is set once in the constructor and used
     * without a null check.
     */
    private NotifyMessageFragmentWrapper.View mView;

    public MainNotifyMessagePresenter(Context context, NotifyMessageFragmentWrapper.View mView) {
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
        }else if(RequestMainMessageListLogic.class.getName().equals(requestLogic)){
            if(result._success){
                mView.handleMessageListResult((MainMessageResponse) result);
            }else{
                mView.handleError(RequestMainMessageListLogic.class, result._responseCode, result._response);
            }
        }

    }

    @Override
    public void getNewsFlashList(NewsFlashParams param) {
        Bundle data = new Bundle();
        // The parameters are stored under "news_flash_list", and the class name stored under
        // request_logic is what handleReply matches later.
        data.putParcelable("news_flash_list", param);
        data.putString("request_logic", RequestNewsFlashLogic.class.getName());
        this.requestData(data);
    }

    @Override
    public void getMessageList(CommonParam param) {
        Bundle data = new Bundle();
        // Same shape as the news flash request, but it uses a CommonParam under "main_notify_list"
        // and the message list logic name.
        data.putParcelable("main_notify_list", param);
        data.putString("request_logic", RequestMainMessageListLogic.class.getName());
        this.requestData(data);
    }

}
