/*
 * Scans for audio files on a worker thread through FileUtils.getAudios and passes the list to the
 * upload activity on the UI thread. The activity is held weakly, and a collected or finishing
 * activity receives nothing.
 */
package com.solmelio.ydrm.video.task;

import android.os.AsyncTask;

import com.solmelio.ydrm.video.activity.UploadFileActivity;
import com.solmelio.ydrm.video.bean.FileBean;
import com.solmelio.ydrm.video.utils.FileUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 后台扫描本机音频文件，结果交给上传页面的列表
 */
public class ScanMusicFileTask extends AsyncTask<Void, Void, List<FileBean>> {

    private final WeakReference<UploadFileActivity> activityRef;

    public ScanMusicFileTask(UploadFileActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    protected List<FileBean> doInBackground(Void... voids) {
        UploadFileActivity activity = activityRef.get();
        // Null here means the activity is gone; onPostExecute treats a null list as nothing to
        // deliver.
        if (activity == null) {
            return null;
        }
        // Uses the application context, so the scan itself does not depend on the activity.
        return FileUtils.getAudios(activity.getApplicationContext());
    }

    @Override
    protected void onPostExecute(List<FileBean> list) {
        UploadFileActivity activity = activityRef.get();
        // isFinishing keeps the list from being updated on a screen that is closing.
        if (list != null && activity != null && !activity.isFinishing()) {
            activity.notifyDataChanged(list);
        }
    }
}
