/*
 * Describes one media asset: id, a numeric type, title, URL, thumbnail, text, file size and a
 * creation-time string. After the base fields it parcels strings, an int and a long in a fixed
 * order. The reader must therefore use readInt for type and readLong for fileSize at exactly those
 * positions.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 素材
 */
public class SourceInfo extends BaseResponse {

    private String id;
    /** 0 图片 1 视频 3 文件 4 音频 */
    private int type;
    private String title;
    private String url;
    private String thumbnail;
    private String txt;
    /**
     * Held as a long so values beyond the int range are kept; it is written with writeLong and
     * must be read with readLong.
     */
    private long fileSize;
    private String createtime;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTxt() {
        return txt;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getCreatetime() {
        return createtime;
    }

    public SourceInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.thumbnail);
        dest.writeString(this.txt);
        dest.writeLong(this.fileSize);
        dest.writeString(this.createtime);
    }

    protected SourceInfo(Parcel in) {
        super(in);
        this.id = in.readString();
        // type is the second value after the base fields; reading it as a string or out of order
        // would shift every field after it.
        this.type = in.readInt();
        this.title = in.readString();
        this.url = in.readString();
        this.thumbnail = in.readString();
        this.txt = in.readString();
        // Reading a long here consumes exactly what writeLong produced; any other read would
        // misalign createtime.
        this.fileSize = in.readLong();
        this.createtime = in.readString();
    }

    public static final Parcelable.Creator<SourceInfo> CREATOR = new Parcelable.Creator<SourceInfo>() {
        @Override
        public SourceInfo createFromParcel(Parcel source) {
            return new SourceInfo(source);
        }

        @Override
        public SourceInfo[] newArray(int size) {
            return new SourceInfo[size];
        }
    };
}
