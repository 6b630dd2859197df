/*
 * Declares a read-only manuscript detail contract: one Presenter request taking
 * ManscriptDetailParams and one View handler receiving ManuscriptResponse. These are the same
 * types and signatures that ManuscriptDetailWrapper uses for its detail call.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 稿件详情（只读）
 */
public interface ManuscriptDetailWrapper2 {
    interface View extends IBaseView<Presenter> {
        void handleManuscriptDetailResult(ManuscriptResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestManuscriptDetailResult(ManscriptDetailParams params);
    }
}
