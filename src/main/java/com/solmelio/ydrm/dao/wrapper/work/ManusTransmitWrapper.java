/*
 * Contract for transmitting a Manus: requestTransmit takes ManusTransmitParams, and the view's
 * handleTransmit receives the result as a CommonResponse.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.model.params.work.ManusTransmitParams;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface ManusTransmitWrapper {
    interface View extends IBaseView<Presenter> {
        void handleTransmit(CommonResponse response);
    }
    interface Presenter extends IBasePresenter {
        void requestTransmit(ManusTransmitParams params);
    }
}
