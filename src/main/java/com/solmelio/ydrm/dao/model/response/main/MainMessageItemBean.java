/*
 * Holds one title string and moves it through an Android Parcel. writeToParcel writes the title,
 * the Parcel constructor reads it back, and CREATOR links the two when a parcel is unmarshalled.
 */
package com.solmelio.ydrm.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 通知分类下的一条消息
 */
public class MainMessageItemBean implements Parcelable {

    private String title;

    public String getTitle() {
        return title;
    }

    public MainMessageItemBean() {
    }

    @Override
    public int describeContents() {
        // Zero tells Parcel that the content holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
    }

    /**
     * Reads exactly the one string that writeToParcel wrote, so a null title comes back as null.
     */
    protected MainMessageItemBean(Parcel in) {
        this.title = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it unmarshals, so the field
     * must keep that name.
     */
    public static final Parcelable.Creator<MainMessageItemBean> CREATOR = new Parcelable.Creator<MainMessageItemBean>() {
        @Override
        public MainMessageItemBean createFromParcel(Parcel source) {
            return new MainMessageItemBean(source);
        }

        @Override
        public MainMessageItemBean[] newArray(int size) {
            return new MainMessageItemBean[size];
        }
    };
}
