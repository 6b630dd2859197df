/*
 * Holds no fields, so its parcel form is empty: it writes and reads zero bytes, and CREATOR always
 * yields a new stateless instance.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 背景音乐分类
 */
public class MusicTagBean implements Parcelable {

    public MusicTagBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Reads nothing, matching the empty writeToParcel, so a containing parcel's read position is
     * left untouched.
     */
    protected MusicTagBean(Parcel in) {
    }

    public static final Parcelable.Creator<MusicTagBean> CREATOR = new Parcelable.Creator<MusicTagBean>() {
        @Override
        public MusicTagBean createFromParcel(Parcel source) {
            return new MusicTagBean(source);
        }

        @Override
        public MusicTagBean[] newArray(int size) {
            return new MusicTagBean[size];
        }
    };
}
