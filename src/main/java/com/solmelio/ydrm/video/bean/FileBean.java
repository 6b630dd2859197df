/*
 * Plain data holder for one listed media file; fileType holds AUDIO, VIDEO or IMAGE and picks
 * FileListAdapter's row layout.
 */
package com.solmelio.ydrm.video.bean;

import android.graphics.Bitmap;

public class FileBean {
    public static final int AUDIO = 1;
    public static final int VIDEO = 2;
    public static final int IMAGE = 3;
    public String fileName;
    public String filePath;
    public String updateTime;
    public long fileSize;
    public int fileType;
    public long duration;
    public Bitmap fileImage;

}
