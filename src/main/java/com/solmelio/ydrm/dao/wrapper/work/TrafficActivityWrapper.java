/*
 * Declares one request that takes no parameters, getTrarricList; its result reaches the View's
 * handleTrarricListResult as a TrafficResponse.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.model.response.work.TrafficResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 流量统计列表
 */
public interface TrafficActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void handleTrarricListResult(TrafficResponse response);
    }

    interface Presenter extends IBasePresenter {
        void getTrarricList();
    }
}
