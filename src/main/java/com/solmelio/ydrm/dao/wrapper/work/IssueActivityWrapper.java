/*
 * Contract for issuing a Manus and querying Cloumns by user. The view has two callbacks:
 * HandleIssueManus for issuing, and HandleQueryCloumnsByUser for the IssueCloumnResponse result.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.model.params.work.IssueChannelCloumnParams;
import com.solmelio.ydrm.dao.model.params.work.IssueManusCmsParams;
import com.solmelio.ydrm.dao.model.params.work.IssueManusParams;
import com.solmelio.ydrm.dao.model.response.work.IssueCloumnResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface IssueActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void HandleIssueManus(CommonResponse response);
        void HandleQueryCloumnsByUser(IssueCloumnResponse response);
    }
    interface Presenter extends IBasePresenter {
        void issueManus(IssueManusParams params);
        /**
         * issueManus and issueManusCms take different params types, yet both report through
         * HandleIssueManus as a CommonResponse.
         */
        void issueManusCms(IssueManusCmsParams params);
        void queryCloumnsByUser(IssueChannelCloumnParams params);
    }
}
