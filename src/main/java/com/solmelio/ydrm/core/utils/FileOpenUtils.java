package com.solmelio.ydrm.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * 用系统里能打开该类型文件的应用打开文件：按扩展名定 MIME 类型，文件不存在时返回 null。
 */
public class FileOpenUtils {

    public static Intent openFile(Context context, String filePath) {
        String extension = "";
        int dot = filePath == null ? -1 : filePath.lastIndexOf('.');
        if (dot >= 0) {
            extension = filePath.substring(dot + 1);
        }
        return openFile(context, filePath, extension);
    }

    /**
     * @param extension 扩展名（不带点），为空时按任意类型打开
     */
    public static Intent openFile(Context context, String filePath, String extension) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (!file.isFile()) {
            return null;
        }
        String mimeType = null;
        if (!TextUtils.isEmpty(extension)) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        }
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the intent be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Uri.fromFile(file), mimeType);
        return intent;
    }
}
