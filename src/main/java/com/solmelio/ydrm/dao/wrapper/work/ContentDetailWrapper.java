/*
 * Contract for one content detail: getContentDetail takes DetailParams, and the view receives a
 * single ContentItem rather than a response wrapper.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.model.params.work.DetailParams;
import com.solmelio.ydrm.dao.model.response.work.ContentItem;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface ContentDetailWrapper {
    interface View extends IBaseView<Presenter>{
        void handleDetails(ContentItem response);
    }
    interface Presenter extends IBasePresenter{
        void getContentDetail(DetailParams params);
    }
}
