/*
 * Runs the recording activity's finishing step on a worker thread so the UI thread is not blocked.
 * The activity is held weakly, and nothing happens once it is gone or has no recorder.
 */
package com.solmelio.ydrm.video.task;

import android.os.AsyncTask;

import com.solmelio.ydrm.video.activity.RecordVideoActivity;

import java.lang.ref.WeakReference;

/**
 * 结束录制：在后台把录好的片段合成输出文件，完成后录制器回调 onFinish。
 */
public class FinishRecodingTask extends AsyncTask<Void, Void, Void> {

    private final WeakReference<RecordVideoActivity> activityRef;

    public FinishRecodingTask(RecordVideoActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        RecordVideoActivity activity = activityRef.get();
        // Both checks are needed: the activity may be collected before the task runs, and
        // mRecorder may not be set.
        if (activity != null && activity.mRecorder != null) {
            activity.mRecorder.finishRecording();
        }
        return null;
    }
}
