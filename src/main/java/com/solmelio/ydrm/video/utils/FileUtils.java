/*
 * Finds local audio, video or image files and formats their sizes and durations for display. find
 * first asks the system media store. It then walks the app's own output folder, and walks all of
 * external storage only when the store returned nothing. A shared set of absolute paths keeps each
 * file once across these sources. Each hit becomes a FileBean through add, and the list is sorted
 * newest first by its formatted modification time.
 */
package com.solmelio.ydrm.video.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.solmelio.ydrm.common.utils.ExtAudioRecorder;
import com.solmelio.ydrm.common.utils.FileUtil;
import com.solmelio.ydrm.video.bean.FileBean;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 本机媒体文件查找与格式化。
 * 文件来自系统媒体库；媒体库没有时，查本应用的录制目录并遍历外部存储（限深度与数量）。
 */
public class FileUtils {

    /**
     * Lower-case extensions, matched by typeOf against lower-cased file names.
     */
    private static final String[] AUDIO_EXT = {".mp3", ".wav", ".aac", ".m4a", ".amr", ".ogg", ".flac"};
    private static final String[] VIDEO_EXT = {".mp4", ".3gp", ".mov", ".mkv", ".avi", ".webm"};
    private static final String[] IMAGE_EXT = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};
    /**
     * walk reads folders up to five levels below its start folder; the start folder is level 0.
     */
    private static final int MAX_DEPTH = 5;
    /**
     * Caps the entries visited, files and folders together, shared by both walks in one find call.
     */
    private static final int MAX_FILES = 3000;

    /**
     * 毫秒转 "分:秒"，秒补足两位：3500 得 "0:03"，75000 得 "1:15"；负数按 0。
     */
    public static String formatTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        // Minutes are not folded into hours: 3725000 ms gives "62:05".
        return (seconds / 60) + ":" + String.format(Locale.US, "%02d", seconds % 60);
    }

    /**
     * 文件大小，如 "1.5KB"
     */
    public static String formatFileSize(long size) {
        return FileUtil.formatFileSize(size);
    }

    public static List<FileBean> getVideos(Context context) {
        return find(context, FileBean.VIDEO);
    }

    public static List<FileBean> getImagesList(Context context) {
        return find(context, FileBean.IMAGE);
    }

    public static List<FileBean> getAudios(Context context) {
        return find(context, FileBean.AUDIO);
    }

    /**
     * 某类文件，新的在前
     */
    private static List<FileBean> find(Context context, int fileType) {
        List<FileBean> list = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        query(context, fileType, list, seen);
        boolean fromStore = !list.isEmpty();
        // Audio uses the recorder's folder; video and images use the general output folder. This
        // walk runs even when the store had results, so files the store has not indexed yet still
        // appear.
        File own = new File(fileType == FileBean.AUDIO ? ExtAudioRecorder.AUDIO_DIR : FileUtil.OUTPUT_PATH_DIR);
        // An array so the recursive walks can share and update one counter.
        int[] count = {0};
        walk(own, 0, fileType, list, seen, count);
        if (!fromStore) {
            walk(Environment.getExternalStorageDirectory(), 0, fileType, list, seen, count);
        }
        // updateTime strings use "yyyy-MM-dd HH:mm", so comparing them as text orders files by
        // time to the minute. Files modified in the same minute keep their insertion order,
        // because the sort is stable.
        Collections.sort(list, (a, b) -> b.updateTime.compareTo(a.updateTime));
        return list;
    }

    private static void query(Context context, int fileType, List<FileBean> list, Set<String> seen) {
        Uri uri = fileType == FileBean.AUDIO ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                : fileType == FileBean.VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Images have no duration column here, so they get one column and a duration of 0.
        String[] columns = fileType == FileBean.IMAGE
                ? new String[]{MediaStore.MediaColumns.DATA}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.Video.Media.DURATION};
        // try-with-resources closes the cursor; a null cursor is allowed and simply yields no
        // rows.
        try (Cursor c = context.getContentResolver().query(uri, columns, null, null, null)) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                long duration = fileType == FileBean.IMAGE ? 0 : c.getLong(1);
                // Rows whose file is gone or is not a plain file are dropped.
                if (path != null && new File(path).isFile()) {
                    add(new File(path), fileType, duration, list, seen);
                }
            }
        } catch (RuntimeException ignore) {
            // 没有媒体库时按文件查找
        }
    }

    private static void walk(File dir, int depth, int fileType, List<FileBean> list, Set<String> seen, int[] count) {
        File[] files = dir.listFiles();
        // listFiles returns null for unreadable paths and non-folders; both end this branch, as
        // does going past MAX_DEPTH.
        if (files == null || depth > MAX_DEPTH) {
            return;
        }
        for (File f : files) {
            // Once the limit is passed, every later check fails at once, so the parent loops
            // return too and the whole walk ends.
            if (count[0]++ > MAX_FILES) {
                return;
            }
            if (f.isDirectory()) {
                // Hidden folders, whose names start with a dot, are not entered.
                if (!f.getName().startsWith(".")) {
                    walk(f, depth + 1, fileType, list, seen, count);
                }
            } else if (typeOf(f.getName()) == fileType) {
                // The duration is read for each matching audio or video file, which opens the
                // file; images skip this.
                add(f, fileType, fileType == FileBean.IMAGE ? 0 : durationOf(f), list, seen);
            }
        }
    }

    private static void add(File f, int fileType, long duration, List<FileBean> list, Set<String> seen) {
        // Set.add returns false for a path already taken from the store or an earlier walk, so
        // that file is not added twice.
        if (!seen.add(f.getAbsolutePath())) {
            return;
        }
        FileBean bean = new FileBean();
        bean.fileName = f.getName();
        bean.filePath = f.getAbsolutePath();
        bean.fileSize = f.length();
        bean.fileType = fileType;
        bean.duration = duration;
        // Locale.CHINA fixes the digits and layout whatever the device locale; this string is also
        // the sort key in find.
        bean.updateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(f.lastModified()));
        list.add(bean);
    }

    /**
     * 按扩展名判断类型，不是媒体文件时为 0
     */
    public static int typeOf(String name) {
        // Checks audio, then video, then image, and the first match wins: "Clip.MP4" becomes
        // "clip.mp4" and gives VIDEO.
        String lower = name.toLowerCase(Locale.US);
        for (String ext : AUDIO_EXT) {
            if (lower.endsWith(ext)) return FileBean.AUDIO;
        }
        for (String ext : VIDEO_EXT) {
            if (lower.endsWith(ext)) return FileBean.VIDEO;
        }
        for (String ext : IMAGE_EXT) {
            if (lower.endsWith(ext)) return FileBean.IMAGE;
        }
        return 0;
    }

    /**
     * 音视频时长（毫秒）：先读文件的元数据，读不出时让播放器准备一次取时长；都不行时为 0
     */
    public static long durationOf(File f) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // setDataSource throws on unreadable files, and parseLong throws on a malformed value;
            // both are runtime exceptions that send control to the player fallback.
            retriever.setDataSource(f.getAbsolutePath());
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (d != null) {
                return Long.parseLong(d);
            }
        } catch (RuntimeException ignore) {
            // 交给播放器
        } finally {
            try {
                // In its own try so that a failing release cannot skip the return or the fallback.
                retriever.release();
            } catch (Exception ignore) {
            }
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(f.getAbsolutePath());
            player.prepare();
            // getDuration can return -1 when no duration is known, which becomes 0.
            return Math.max(0, player.getDuration());
        } catch (IOException | RuntimeException e) {
            return 0;
        } finally {
            // Released on every path, including after prepare fails.
            player.release();
        }
    }
}
