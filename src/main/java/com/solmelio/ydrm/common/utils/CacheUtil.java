/*
 * Measures and empties the app's cache: the internal cache directory always, the external one only
 * while external storage is mounted. getTotalCacheSize sums both trees through the recursive
 * getFolderSize and formats the total with getFormatSize, while clearAllCache walks the same
 * directories with deleteContents.
 */
package com.solmelio.ydrm.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存：内部缓存目录(getCacheDir)与外部缓存目录(getExternalCacheDir，存储卡挂载时)的大小与清除。
 */
public class CacheUtil {

    /**
     * 缓存总大小的文字，例如 "0M"、"512.00K"、"12.35M"、"1.20G"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 清空两个缓存目录里的内容（目录本身保留）
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * A null or missing entry counts 0, a file its length, and a directory the sum of its
     * children; a directory whose listing fails (listFiles returns null) counts 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Emptied first because File.delete removes a directory only when it is empty;
                // failed deletes are ignored, and dir itself is kept.
                deleteContents(child);
            }
            child.delete();
        }
    }

    public static String getFormatSize(long size) {
        if (size <= 0) {
            return "0M";
        }
        // Binary steps: 1536 bytes gives kb = 1.5 and "1.50K", and 5242880 bytes gives "5.00M".
        double kb = size / 1024d;
        if (kb < 1024) {
            return String.format(Locale.getDefault(), "%.2fK", kb);
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return String.format(Locale.getDefault(), "%.2fM", mb);
        }
        return String.format(Locale.getDefault(), "%.2fG", mb / 1024d);
    }
}
