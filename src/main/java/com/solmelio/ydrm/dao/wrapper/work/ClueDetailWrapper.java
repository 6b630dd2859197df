/*
 * Pairs two clue operations with their callbacks: requestClueDetail returns a ClueDetailResponse
 * to handleClueDetail, and deleteClue returns a BaseResponse to handleDeleteCule.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.work.ClueDetailDeleteParams;
import com.solmelio.ydrm.dao.model.params.work.ClueDetailParams;
import com.solmelio.ydrm.dao.model.response.work.ClueDetailResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface ClueDetailWrapper {
    interface View extends IBaseView<Presenter>{
        void handleClueDetail(ClueDetailResponse response);
        void handleDeleteCule(BaseResponse response);


    }
    interface Presenter extends IBasePresenter{
        void requestClueDetail(ClueDetailParams body);
        /**
         * Deletion takes its own ClueDetailDeleteParams rather than the ClueDetailParams used for
         * loading.
         */
        void deleteClue(ClueDetailDeleteParams body);
    }
}
