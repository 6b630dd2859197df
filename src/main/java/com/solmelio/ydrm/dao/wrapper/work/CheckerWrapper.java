/*
 * Contract for the checker list: the presenter takes CommonParam and hands back a
 * ReporterListBean, the same result type used for the all-person list.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface CheckerWrapper {
    interface View extends IBaseView<Presenter>{
        void handleCheckerList(ReporterListBean response);
    }
    interface Presenter extends IBasePresenter{
        void getCheckerList(CommonParam body);
    }
}
