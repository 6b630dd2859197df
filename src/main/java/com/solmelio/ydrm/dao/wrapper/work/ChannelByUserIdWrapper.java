/*
 * Contract for a channel-list request. getChannelList takes the same ChannelListParams as
 * ChannelWrapper, but its result arrives as UserChannelBean rather than ChannelBean.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.model.params.work.ChannelListParams;
import com.solmelio.ydrm.dao.model.work.UserChannelBean;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface ChannelByUserIdWrapper {
    interface View extends IBaseView<Presenter> {
        void handleChanneList(UserChannelBean response);
    }
    interface Presenter extends IBasePresenter {
        void getChannelList(ChannelListParams params);
    }
}
