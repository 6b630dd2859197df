/* Stand-in for the NetEase IM SDK (not served by any registry): a file carried by a message: local path, address, size, name. */
package com.netease.nimlib.sdk.msg.attachment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.File;

public class FileAttachment implements MsgAttachment {

    /** the file on this device (the sender's original, or the downloaded copy) */
    protected String path;
    /** checksum of the content (not worked out here) */
    protected String md5;
    /** where the server keeps the file */
    protected String url;
    protected long size;
    protected String displayName;
    protected String extension;

    public FileAttachment() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            size = file.length();
            if (TextUtils.isEmpty(displayName)) {
                displayName = file.getName();
            }
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && TextUtils.isEmpty(extension)) {
                extension = path.substring(dot + 1);
            }
        }
    }

    /** Where a download of the file is kept: the path when there is one. */
    public String getPathForSave() {
        return path == null ? "" : path;
    }

    public String getMd5() {
        return md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        if (!send && path != null) {
            json.put("path", path);
        }
        json.put("md5", md5);
        json.put("url", url);
        json.put("size", size);
        json.put("name", displayName);
        json.put("ext", extension);
        return json.toJSONString();
    }
}
