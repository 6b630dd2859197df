/*
 * Covers clue editing: loading the editable clue, uploading and deleting attachments, and saving.
 * Each of the four presenter requests has its own view callback. Loading reuses ClueDetailParams
 * and ClueDetailResponse from ClueDetailWrapper.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.work.ClueDetailParams;
import com.solmelio.ydrm.dao.model.params.work.DeleteClueAttackesParams;
import com.solmelio.ydrm.dao.model.params.work.SaveClueParams;
import com.solmelio.ydrm.dao.model.params.work.UploadClueAttackesParams;
import com.solmelio.ydrm.dao.model.response.work.ClueAttachResponse;
import com.solmelio.ydrm.dao.model.response.work.ClueDetailResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface ClueEditWrapper {
    interface View extends IBaseView<Presenter>{
        void handleClueEditInfo(ClueDetailResponse response);
        /**
         * Only the upload result is typed, as ClueAttachResponse; delete and save results come
         * back as plain BaseResponse.
         */
        void handleUpLoadAttaches(ClueAttachResponse response);
        void handleDeleteAttaches(BaseResponse response);
        void handleSaveClueInfo(BaseResponse response);


    }
    interface Presenter extends IBasePresenter{
        void requestClueEditInfo(ClueDetailParams body);
        void upLoadAttaches(UploadClueAttackesParams body);
        void deleteAttaches(DeleteClueAttackesParams body);
        void saveClueInfo(SaveClueParams body);

    }
}
