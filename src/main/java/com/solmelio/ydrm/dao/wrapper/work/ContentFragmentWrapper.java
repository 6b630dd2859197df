/*
 * Contract for a list request: requestListResult takes BaseParam, and list results arrive in
 * handleListResult as BaseResponse.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.BaseParam;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface ContentFragmentWrapper {
    interface View extends IBaseView<Presenter>{
        void handleListResult(BaseResponse response);
        /**
         * Errors get their own callback, carrying a message, an int showType and the error code as
         * a String rather than a number.
         */
        void handleErrorResult(String msg, int showType, String errorCode);
    }
    interface Presenter extends IBasePresenter{
        void requestListResult(BaseParam params);
    }
}
