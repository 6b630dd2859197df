/*
 * Holds an id, an int type and a cover string for one attachment, parcelled in that order.
 * ClueDetailBean nests these as a typed list.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 线索附件
 */
public class ClueAttachBean implements Parcelable {

    private String id;
    /** 1 图片 */
    private int type;
    private String cover;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getCover() {
        return cover;
    }

    public ClueAttachBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int type sits between the two strings in the layout.
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.cover);
    }

    /**
     * Reads id, type, then cover; the middle value must be read with readInt, or cover is read
     * from the wrong place.
     */
    protected ClueAttachBean(Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.cover = in.readString();
    }

    public static final Parcelable.Creator<ClueAttachBean> CREATOR = new Parcelable.Creator<ClueAttachBean>() {
        @Override
        public ClueAttachBean createFromParcel(Parcel source) {
            return new ClueAttachBean(source);
        }

        @Override
        public ClueAttachBean[] newArray(int size) {
            return new ClueAttachBean[size];
        }
    };
}
