/*
 * Pairs a presenter that requests the full person list with a view callback that receives a
 * ReporterListBean. CheckerWrapper and GivebackPersonWrapper use the same result type.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface AllPersonWrapper {
    interface View extends IBaseView<Presenter>{
        void handleAllPersonList(ReporterListBean response);
    }
    interface Presenter extends IBasePresenter{
        void getAllPersonList(CommonParam body);
    }
}
