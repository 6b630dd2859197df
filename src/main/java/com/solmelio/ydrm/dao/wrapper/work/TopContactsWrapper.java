/*
 * Declares the frequent-contacts contract. The list request takes GetTopContactParams and returns
 * a ReporterListBean. Removal takes AddTopicContactParams, the same class ContactInfoActivity uses
 * to add a contact, and reports a BaseResponse.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.im.AddTopicContactParams;
import com.solmelio.ydrm.dao.model.params.im.GetTopContactParams;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 常用联系人：列表与删除
 */
public interface TopContactsWrapper {
    interface View extends IBaseView<Presenter> {
        void handleGetOrgContactsList(ReporterListBean ret);
        void handleDelTopContactResult(BaseResponse response);
    }

    interface Presenter extends IBasePresenter {
        void getTopContactsList(GetTopContactParams getTopContactParams);
        void delTopContactsList(AddTopicContactParams getTopContactParams);
    }
}
