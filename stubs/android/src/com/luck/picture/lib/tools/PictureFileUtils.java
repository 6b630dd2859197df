/* Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): files of the
   picker: a new file for a camera/recorder shot, and the cache folder that holds the picks' cropped
   and compressed copies. */
package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PictureFileUtils {

    private static final String CACHE_DIR = "picture_cache";

    private PictureFileUtils() {
    }

    /**
     * A new, not yet written file for a shot of the given kind (PictureMimeType number). With an
     * empty outputCameraPath it goes to the app's own pictures, movies or music folder; format is
     * the file's suffix (".mp4", ".jpg"...), a kind's usual one when empty.
     */
    public static File createCameraFile(Context context, int type, String outputCameraPath, String format) {
        String prefix;
        String suffix;
        String dirType;
        if (type == PictureMimeType.ofVideo()) {
            prefix = "VID_";
            suffix = ".mp4";
            dirType = Environment.DIRECTORY_MOVIES;
        } else if (type == PictureMimeType.ofAudio()) {
            prefix = "AUD_";
            suffix = ".amr";
            dirType = Environment.DIRECTORY_MUSIC;
        } else {
            prefix = "IMG_";
            suffix = ".jpg";
            dirType = Environment.DIRECTORY_PICTURES;
        }
        if (!TextUtils.isEmpty(format)) {
            suffix = format.startsWith(".") ? format : "." + format;
        }
        File dir;
        if (!TextUtils.isEmpty(outputCameraPath)) {
            dir = new File(outputCameraPath);
        } else {
            dir = context.getExternalFilesDir(dirType);
            if (dir == null) {
                dir = new File(context.getFilesDir(), dirType);
            }
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = prefix + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date()) + suffix;
        return new File(dir, name);
    }

    /** The folder that holds the cropped and compressed copies of picked images. */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Deletes the cropped and compressed copies left by earlier picks. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
