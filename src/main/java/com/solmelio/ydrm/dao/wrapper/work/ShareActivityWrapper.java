/*
 * Declares the share contract. getShareList sends ShareParams and loads the share targets as a
 * ShareResponse. getCommitShare submits CommitShareParams, and the View receives the outcome as a
 * BaseResponse.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.work.CommitShareParams;
import com.solmelio.ydrm.dao.model.params.work.ShareParams;
import com.solmelio.ydrm.dao.model.response.work.ShareResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 稿件共享：共享对象列表与提交共享
 */
public interface ShareActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void handleShareListResult(ShareResponse response);
        void handleCommitShare(BaseResponse response);
    }

    interface Presenter extends IBasePresenter {
        void getShareList(ShareParams param);
        void getCommitShare(CommitShareParams param);
    }
}
