/*
 * Declares the contract for publishing a news item and uploading its files. publishNews takes
 * NewsParams and publishFiles takes FilesParams. The View gets a BaseResponse result and
 * currentSize/totalSize progress updates.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.work.FilesParams;
import com.solmelio.ydrm.dao.model.params.work.NewsParams;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 发布稿件及上传附件
 */
public interface PublishNewsWrapper {
    interface View extends IBaseView<Presenter> {
        void handleNewsResult(BaseResponse result);
        void handleUploadProcess(long currentSize, long totalSize, boolean isComplete);
    }

    interface Presenter extends IBasePresenter {
        void publishNews(NewsParams param);
        void publishFiles(FilesParams params);
    }
}
