/*
 * One resource of a group: id, type code, name, title, path, cover, uploader name and creation
 * time, read through getters and made parcelable on top of BaseResponse's state. writeToParcel
 * writes the base state first and then the eight fields, and the Parcel constructor reads them
 * back in the same order. Adding a field therefore means adding it at the same position in both.
 */
package com.solmelio.ydrm.dao.model.response.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 群资源
 */
public class ImSourceInfo extends BaseResponse {

    private String id;
    /** 3 音频 4 视频 5 文件 */
    private int type;
    private String name;
    private String title;
    private String path;
    private String cover;
    private String userName;
    /**
     * Creation time is kept as text and is not parsed here.
     */
    private String createtime;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getCover() {
        return cover;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public ImSourceInfo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        // type is written as an int between strings. Reading it with readString would shift every
        // field after it.
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.path);
        dest.writeString(this.cover);
        dest.writeString(this.userName);
        dest.writeString(this.createtime);
    }

    protected ImSourceInfo(Parcel in) {
        super(in);
        this.id = in.readString();
        this.type = in.readInt();
        this.name = in.readString();
        this.title = in.readString();
        this.path = in.readString();
        this.cover = in.readString();
        this.userName = in.readString();
        this.createtime = in.readString();
    }

    public static final Parcelable.Creator<ImSourceInfo> CREATOR = new Parcelable.Creator<ImSourceInfo>() {
        @Override
        public ImSourceInfo createFromParcel(Parcel source) {
            return new ImSourceInfo(source);
        }

        @Override
        public ImSourceInfo[] newArray(int size) {
            return new ImSourceInfo[size];
        }
    };
}
