/*
 * Fetches a channel list scoped to the cached site. getChannelList stamps the site id from
 * UserCache onto the params, packs them into a Bundle tagged with ChannelByUserIdLogic's name, and
 * calls requestData. handleReply matches that name and routes the reply to handleChanneList or
 * handleError.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.ChannelByUserIdLogic;
import com.solmelio.ydrm.dao.model.params.work.ChannelListParams;
import com.solmelio.ydrm.dao.model.work.UserChannelBean;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.work.ChannelByUserIdWrapper;

public class ChannelListByUserIdPresenter extends BasePresenter implements ChannelByUserIdWrapper.Presenter {

    private ChannelByUserIdWrapper.View mView;

    public ChannelListByUserIdPresenter(Context context, ChannelByUserIdWrapper.View channelView) {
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
        if (ChannelByUserIdLogic.class.getName().equals(requestLogic)) { // 频道列表
            if (data._success) {
                // The cast expects a UserChannelBean, while ChannelListPresenter's callback of the
                // same name takes a ChannelBean.
                mView.handleChanneList((UserChannelBean) data);
            } else {
                mView.handleError(ChannelByUserIdLogic.class, data._responseCode, data._response);
            }

        }
    }

    @Override
    public void getChannelList(ChannelListParams param) {
        Bundle bundle = new Bundle();
        // The site id from UserCache replaces whatever the caller set, so the caller's params
        // object is changed as a side effect.
        param.setSiteId(UserCache.getInstance().getSiteId());
        bundle.putParcelable("channel_list", param);
        bundle.putString("request_logic", ChannelByUserIdLogic.class.getName());
        requestData(bundle);
    }
}
