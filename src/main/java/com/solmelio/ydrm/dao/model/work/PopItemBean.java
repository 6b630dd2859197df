/*
 * A menu entry made of a display name and an int type, built either with both values or empty. It
 * is parcelled as the name and then the type, and the Parcel constructor reads them back in the
 * same order.
 */
package com.solmelio.ydrm.dao.model.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 弹出菜单项
 */
public class PopItemBean implements Parcelable {

    private String name;
    private int type;

    /**
     * type is stored as given; this class assigns its values no meaning and does not check them.
     */
    public PopItemBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public PopItemBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The type goes as an int after the name string. Swapping these lines without swapping the
        // reads would read the int out of string data.
        dest.writeInt(this.type);
    }

    protected PopItemBean(Parcel in) {
        this.name = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<PopItemBean> CREATOR = new Parcelable.Creator<PopItemBean>() {
        @Override
        public PopItemBean createFromParcel(Parcel source) {
            return new PopItemBean(source);
        }

        @Override
        public PopItemBean[] newArray(int size) {
            return new PopItemBean[size];
        }
    };
}
