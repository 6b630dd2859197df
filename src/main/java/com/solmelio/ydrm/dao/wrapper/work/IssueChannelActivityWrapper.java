/*
 * Declares getAvailableChannelList, which takes no parameters; the View adds no methods beyond
 * IBaseView<Presenter>.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface IssueChannelActivityWrapper {
    interface View extends IBaseView<Presenter> {

    }

    interface Presenter extends IBasePresenter {
        void getAvailableChannelList();
    }
}
