/*
 * Carries three strings and two ints, written to a Parcel in a fixed order and read back in that
 * same order by the Parcel constructor. NewsFlashBean nests this class as its json_url field.
 */
package com.solmelio.ydrm.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 通知消息跳转目标
 */
public class NewsDetailBean implements Parcelable {

    private String type;
    private String id;
    private int contentType;
    private String opinion;
    private int opinionType;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public int getContentType() {
        return contentType;
    }

    public String getOpinion() {
        return opinion;
    }

    public int getOpinionType() {
        return opinionType;
    }

    public NewsDetailBean() {
    }

    @Override
    public int describeContents() {
        // Returns no special-content flags, because every field here is a plain string or int.
        return 0;
    }

    /**
     * The order of these writes is the layout of the parcel: type, id, contentType, opinion, then
     * opinionType. If two writes swap places and the reads don't, the data misaligns; for example,
     * the contentType int would then be read as the start of a string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
        dest.writeString(this.opinion);
        dest.writeInt(this.opinionType);
    }

    /**
     * Must mirror writeToParcel read for read, taking each string and int in the order it was
     * written.
     */
    protected NewsDetailBean(Parcel in) {
        this.type = in.readString();
        this.id = in.readString();
        this.contentType = in.readInt();
        this.opinion = in.readString();
        this.opinionType = in.readInt();
    }

    public static final Parcelable.Creator<NewsDetailBean> CREATOR = new Parcelable.Creator<NewsDetailBean>() {
        @Override
        public NewsDetailBean createFromParcel(Parcel source) {
            return new NewsDetailBean(source);
        }

        @Override
        public NewsDetailBean[] newArray(int size) {
            // newArray only allocates the array, so every slot starts as null.
            return new NewsDetailBean[size];
        }
    };
}
