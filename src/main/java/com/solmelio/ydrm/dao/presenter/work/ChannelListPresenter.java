/*
 * Serves a view that needs both a channel list and a department list. Each getter packs its params
 * into a Bundle under its own key, together with the name of the logic class to run, then calls
 * requestData. handleReply compares the reply's tag with those two class names, so each reply
 * reaches only its own callback. Failures carry the logic class, which lets the view tell the two
 * apart.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestChannelListLogic;
import com.solmelio.ydrm.dao.logic.work.RequestManusDeptListLogic;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.work.ChannelListParams;
import com.solmelio.ydrm.dao.model.response.work.DeptListResponse;
import com.solmelio.ydrm.dao.model.work.ChannelBean;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.ChannelWrapper;

public class ChannelListPresenter extends BasePresenter implements ChannelWrapper.Presenter {

    private ChannelWrapper.View mView;

    public ChannelListPresenter(Context context, ChannelWrapper.View channelView) {
        super(context);
        mView = channelView;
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
        if (RequestChannelListLogic.class.getName().equals(requestLogic)) { // 频道列表
            if (data._success) {
                // The cast expects a ChannelBean; another type throws ClassCastException.
                mView.handleChanneList((ChannelBean) data);
            } else {
                mView.handleError(RequestChannelListLogic.class, data._responseCode, data._response);
            }

        } else if (RequestManusDeptListLogic.class.getName().equals(requestLogic)) { // 部门列表
            if (data._success) {
                // The cast expects a DeptListResponse; another type throws ClassCastException.
                mView.handleSectionList((DeptListResponse) data);
            } else {
                mView.handleError(RequestManusDeptListLogic.class, data._responseCode, data._response);
            }

        }
    }

    @Override
    public void getChannelList(ChannelListParams param) {
        Bundle bundle = new Bundle();
        // No site id is set here, unlike ChannelListByUserIdPresenter; the params go as the caller
        // built them.
        bundle.putParcelable("channel_list", param);
        bundle.putString("request_logic", RequestChannelListLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void getSectionList(CommonParam param) {
        Bundle bundle = new Bundle();
        // This getter takes a CommonParam rather than ChannelListParams and files it under its own
        // key.
        bundle.putParcelable("manus_dept_list", param);
        bundle.putString("request_logic", RequestManusDeptListLogic.class.getName());
        requestData(bundle);
    }
}
