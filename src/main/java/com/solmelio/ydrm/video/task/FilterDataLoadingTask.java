/*
 * Lists the filter subfolders on a worker thread and hands their sorted absolute paths to the
 * filter dialog. The folder comes from AssetPathInitTask. If it has no subfolders yet,
 * CopyAssetsTask runs inline and the listing is repeated. The result reaches the dialog only while
 * the dialog and its activity are still alive.
 */
package com.solmelio.ydrm.video.task;

import android.content.Context;
import android.os.AsyncTask;

import com.solmelio.ydrm.video.dialog.FilterDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 读取滤镜资源目录下的滤镜（每个子文件夹一个），按名称排序后交给滤镜弹窗。
 * 目录还没有滤镜时先从 assets 拷入。
 */
public class FilterDataLoadingTask extends AsyncTask<Void, String, List<String>> {

    private final WeakReference<FilterDialog> dialogRef;
    private final Context context;

    public FilterDataLoadingTask(FilterDialog dialog) {
        dialogRef = new WeakReference<>(dialog);
        // The dialog must already be attached to an activity here, or getActivity() returns null
        // and this line throws.
        context = dialog.getActivity().getApplicationContext();
    }

    @Override
    protected List<String> doInBackground(Void... voids) {
        File dir = new File(AssetPathInitTask.getFilterPath(context));
        File[] filters = dir.listFiles(File::isDirectory);
        if (filters == null || filters.length == 0) {
            // Calling doInBackground directly runs the copy on this same worker thread and waits
            // for it, so the second listing sees the copied folders.
            new CopyAssetsTask(context).doInBackground();
            filters = dir.listFiles(File::isDirectory);
        }
        List<String> paths = new ArrayList<>();
        if (filters != null) {
            // File ordering compares path strings, so on a case-sensitive file system "Z" sorts
            // before "a".
            Arrays.sort(filters);
            for (File f : filters) {
                paths.add(f.getAbsolutePath());
            }
        }
        // The list is empty, never null, when nothing could be listed or copied.
        return paths;
    }

    @Override
    protected void onPostExecute(List<String> paths) {
        FilterDialog dialog = dialogRef.get();
        if (dialog != null && dialog.getActivity() != null && !dialog.getActivity().isFinishing()) {
            dialog.notifyDataChanged(paths);
        }
    }
}
