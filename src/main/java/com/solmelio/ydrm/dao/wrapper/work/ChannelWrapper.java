/*
 * Couples two list requests to one view, each with its own callback: channels come back as
 * ChannelBean and sections as DeptListResponse.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.work.ChannelListParams;
import com.solmelio.ydrm.dao.model.response.work.DeptListResponse;
import com.solmelio.ydrm.dao.model.work.ChannelBean;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface ChannelWrapper {
    interface View extends IBaseView<Presenter> {
        void handleChanneList(ChannelBean response);
        void handleSectionList(DeptListResponse response);
    }
    interface Presenter extends IBasePresenter {
        void getChannelList(ChannelListParams params);
        /**
         * Unlike getChannelList, the section request takes the shared CommonParam rather than a
         * channel-specific parameter type.
         */
        void getSectionList(CommonParam params);
    }
}
