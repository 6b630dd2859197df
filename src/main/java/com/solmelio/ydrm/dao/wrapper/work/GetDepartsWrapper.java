/*
 * Contract for loading a DepartmentResponse: getDeparts takes no parameters. Its signatures match
 * ManusDepartmentWrapper exactly.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.model.response.work.DepartmentResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface GetDepartsWrapper {
    interface View extends IBaseView<Presenter>{
        void handleDeparts(DepartmentResponse response);
    }
    interface Presenter extends IBasePresenter{
        void getDeparts();
    }
}
