/*
 * App download contract: the presenter downloads by URL, either alone or with a mapping string.
 */
package com.solmelio.ydrm.dao.wrapper.user;

import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface AppUpdateWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * Progress comes as downloaded and total longs plus a completed flag, for example 1024 of
         * 4096 is 25%.
         */
        void handleDownloadProcess(long downloaded, long total, boolean completed);

        void handleStartDownload();
    }

    interface Presenter extends IBasePresenter {

        void downloadApp(String url);

        void downLoadFile(String mapping, String url);
    }
}
