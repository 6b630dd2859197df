/* Stand-in for the NetEase IM UIKit (not served by any registry): icons for files by type. */
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nim.uikit.R;

import java.util.Locale;

public class FileIcons {

    /** The small icon for the file's type, taken from the extension of its name. */
    public static int smallIcon(String fileName) {
        String ext = "";
        if (fileName != null) {
            int dot = fileName.lastIndexOf('.');
            if (dot >= 0) {
                ext = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
            }
        }
        switch (ext) {
            case "doc":
            case "docx":
            case "wps":
                return R.drawable.nim_file_ic_word;
            case "xls":
            case "xlsx":
                return R.drawable.nim_file_ic_excel;
            case "ppt":
            case "pptx":
                return R.drawable.nim_file_ic_ppt;
            case "pdf":
                return R.drawable.nim_file_ic_pdf;
            case "txt":
                return R.drawable.nim_file_ic_txt;
            case "zip":
            case "rar":
            case "7z":
                return R.drawable.nim_file_ic_zip;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
                return R.drawable.nim_file_ic_image;
            case "mp4":
            case "3gp":
            case "avi":
            case "mov":
            case "mkv":
                return R.drawable.nim_file_ic_video;
            case "mp3":
            case "aac":
            case "amr":
            case "wav":
                return R.drawable.nim_file_ic_audio;
            default:
                return R.drawable.nim_file_ic_unknown;
        }
    }
}
