/*
 * Declares a contract that loads reporters using MapParams. The View receives them as a
 * ReporterListBean, the same response type that ReporterWrapper and TopContactsWrapper use.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.model.params.work.MapParams;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 记者地图：记者位置列表
 */
public interface ReportListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleList(ReporterListBean result);
    }

    interface Presenter extends IBasePresenter {
        void requestReporterList(MapParams param);
    }
}
