/*
 * Downloads a file. The constructor reads a target path and a source URL from the Bundle.
 * invokeLogic queues a RequestAction that passes both, together with the inherited
 * downloadProcessCallback, to LogicDataManager.downloadFile.
 */
package com.solmelio.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;

public class DownloadLogic extends BaseLogic {
    private String filePath;

    private String url;

    public DownloadLogic(Context context, Messenger messenger, Bundle param) {
        super(context, messenger, param);
        // Both strings fall back to null when their key is absent and are passed to downloadFile
        // as they are.
        filePath = param.getString("download_file_path", null);
        url = param.getString("download_url", null);
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // downloadFile's return value becomes _success on a fresh BaseResponse, so the
                // action still returns a response object rather than the bare value.
                BaseResponse result = new BaseResponse();
                result._success = LogicDataManager.getInstance(context).downloadFile(filePath, url, downloadProcessCallback);
                return result;
            }
        };
        fireConcurrenceTask(action);
    }
}
