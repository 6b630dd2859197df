/*
 * Works out, creates and caches the folder that holds filter resources. It uses the app's external
 * files folder, or its internal files folder when that is unavailable. The static getFilterPath
 * does the work and can be called from any thread. Running the task only computes the path early
 * on a worker thread, so later callers get the cached string.
 */
package com.solmelio.ydrm.video.task;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 初始化滤镜资源路径：应用私有目录下的 filters 文件夹，滤镜资源由 CopyAssetsTask 从 assets 拷入。
 */
public class AssetPathInitTask extends AsyncTask<Void, Void, Void> {

    /** assets 中滤镜资源所在的文件夹 */
    public static final String ASSET_FILTER_DIR = "filters";

    /**
     * Set on first use and shared by every caller; volatile so a path written on the worker thread
     * is seen on the UI thread.
     */
    private static volatile String filterPath;
    private final WeakReference<Context> contextRef;

    public AssetPathInitTask(Context context) {
        // Keeps only the application context, so the task never holds an activity.
        contextRef = new WeakReference<>(context.getApplicationContext());
    }

    /**
     * 滤镜资源目录（不存在时创建）
     */
    public static String getFilterPath(Context context) {
        if (filterPath == null) {
            // getExternalFilesDir returns null when shared storage is not available, hence the
            // fallback.
            File base = context.getExternalFilesDir(null);
            if (base == null) {
                base = context.getFilesDir();
            }
            File dir = new File(base, ASSET_FILTER_DIR);
            dir.mkdirs();
            filterPath = dir.getAbsolutePath();
        }
        return filterPath;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Context context = contextRef.get();
        // Skips the work if the context was collected or the task was cancelled before it ran.
        if (context != null && !isCancelled()) {
            getFilterPath(context);
        }
        return null;
    }
}
