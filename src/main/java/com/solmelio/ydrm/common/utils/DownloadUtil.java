package com.solmelio.ydrm.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where downloaded files are kept.
 */
public class DownloadUtil {

    /**
     * The app's external cache dir when external storage is mounted, else its internal cache dir.
     */
    public static String getAppCacheDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
