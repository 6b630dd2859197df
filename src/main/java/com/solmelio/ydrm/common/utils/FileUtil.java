package com.solmelio.ydrm.common.utils;

import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File helpers: the folder recordings and composed videos are written to, readable sizes, and
 * deletion.
 */
public class FileUtil {

    /**
     * Output folder for recorded and composed videos, ending with a separator, e.g.
     * "/storage/emulated/0/ydrm/video/". It is created when this class is first used.
     */
    public static final String OUTPUT_PATH_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "ydrm" + File.separator + "video" + File.separator;

    static {
        File dir = new File(OUTPUT_PATH_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Bytes as a short readable size with two decimals at most: 0 gives "0B", 1536 gives "1.5KB",
     * 5 * 1024 * 1024 gives "5MB". A negative size gives "0B".
     */
    public static String formatFileSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        DecimalFormat df = new DecimalFormat("#.##");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024d * 1024)) + "MB";
        }
        return df.format(size / (1024d * 1024 * 1024)) + "GB";
    }

    /**
     * Deletes a file, or a folder with everything in it. Returns false for an empty path or a path
     * that does not exist.
     */
    public static boolean deleteFile(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * The local date and time of a millisecond timestamp, in a form usable in a file name, e.g.
     * "20240131-142530".
     */
    public static String getDateTimeFromMillisecond(long millisecond) {
        return new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).format(new Date(millisecond));
    }
}
