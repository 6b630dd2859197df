/*
 * Contract for editor file uploads: uploadFiles takes UploadFileParams, and the result arrives in
 * handleUploadFiles as UploadResponse.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.model.params.work.UploadFileParams;
import com.solmelio.ydrm.dao.model.response.work.UploadResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface EditorUploadFilesWrapper {
    interface View extends IBaseView<Presenter>{
        void handleUploadFiles(UploadResponse response);
        /**
         * Progress is reported apart from the result. Progress and max are long, so large sizes
         * fit, and done is passed as its own flag rather than implied by progress equalling max.
         */
        void handleUploadProcess(long progress,long max,boolean done);
    }
    interface Presenter extends IBasePresenter{
        void uploadFiles(UploadFileParams body);
    }
}
