/*
 * Contract for the give-back person list: giveBackPerson takes GiveBackPersonParams and returns a
 * ReporterListBean. The checker and all-person contracts use the same list type.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.model.params.work.GiveBackPersonParams;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface GivebackPersonWrapper {
    interface View extends IBaseView<Presenter>{
        void handleGiveBackPerson(ReporterListBean bean);
    }
    interface Presenter extends IBasePresenter{
        void giveBackPerson(GiveBackPersonParams body);
    }
}
