/*
 * Holds an image waiting to be uploaded: its source path, a separate compressed-file path, and a
 * title and content text, all settable. It implements Parcelable directly rather than extending
 * BaseResponse, so its Parcel layout is just the four strings in the order path, compressPath,
 * title, content.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 待上传的图片素材
 */
public class PhotoBean implements Parcelable {

    private String path;
    /**
     * Kept apart from path so the original file location stays available next to the compressed
     * copy; either may be null until it is set.
     */
    private String compressPath;
    private String title;
    private String content;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public PhotoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.compressPath);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    protected PhotoBean(Parcel in) {
        // Null strings survive the round trip, because readString returns null wherever
        // writeString was given null.
        this.path = in.readString();
        this.compressPath = in.readString();
        this.title = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<PhotoBean> CREATOR = new Parcelable.Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel source) {
            return new PhotoBean(source);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };
}
