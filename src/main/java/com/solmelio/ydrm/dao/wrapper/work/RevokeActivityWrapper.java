/*
 * Declares the contract for revoking a manuscript. getDiffchannelList sends DiffchannelsParams and
 * gets back a DiffchannelsResponse. getRevoke sends RevokeParams, and its CommonResponse goes to
 * handlRevoke.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.model.params.work.DiffchannelsParams;
import com.solmelio.ydrm.dao.model.params.work.RevokeParams;
import com.solmelio.ydrm.dao.model.response.work.DiffchannelsResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 撤稿：已发频道列表与撤稿
 */
public interface RevokeActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void handleDiffchannelsResult(DiffchannelsResponse response);
        void handlRevoke(CommonResponse response);
    }

    interface Presenter extends IBasePresenter {
        void getDiffchannelList(DiffchannelsParams param);
        void getRevoke(RevokeParams param);
    }
}
