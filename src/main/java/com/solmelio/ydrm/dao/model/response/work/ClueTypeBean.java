/*
 * Holds a key string and a name string, parcelled key first and then name; only name has a setter.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 线索类型/来源
 */
public class ClueTypeBean implements Parcelable {

    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    /**
     * Changes only the name; the key keeps the value it got from the response or a parcel.
     */
    public void setName(String name) {
        this.name = name;
    }

    public ClueTypeBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two strings, so the layout is the key followed by the name.
        dest.writeString(this.key);
        dest.writeString(this.name);
    }

    /**
     * Reads key then name, the order they were written in; either may be null.
     */
    protected ClueTypeBean(Parcel in) {
        this.key = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<ClueTypeBean> CREATOR = new Parcelable.Creator<ClueTypeBean>() {
        @Override
        public ClueTypeBean createFromParcel(Parcel source) {
            return new ClueTypeBean(source);
        }

        @Override
        public ClueTypeBean[] newArray(int size) {
            return new ClueTypeBean[size];
        }
    };
}
