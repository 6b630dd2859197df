/*
 * Contract for the contacts list: getContactsList takes CommonParam, and handleGetOrgContactsList
 * receives the result as GetOrgContactsResult.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.GetOrgContactsResult;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface ContactWrapper {
    interface View extends IBaseView<Presenter>{
        void handleGetOrgContactsList(GetOrgContactsResult response);
    }
    interface Presenter extends IBasePresenter{
        void getContactsList(CommonParam body);
    }
}
