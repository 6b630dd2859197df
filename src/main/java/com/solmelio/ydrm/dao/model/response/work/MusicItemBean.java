/*
 * Carries no fields, so writeToParcel writes nothing and the Parcel constructor reads nothing. Any
 * instance rebuilt through CREATOR is just a fresh empty object.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 背景音乐
 */
public class MusicItemBean implements Parcelable {

    public MusicItemBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Consumes no bytes, which leaves the parcel position unchanged for whatever follows.
     */
    protected MusicItemBean(Parcel in) {
    }

    public static final Parcelable.Creator<MusicItemBean> CREATOR = new Parcelable.Creator<MusicItemBean>() {
        @Override
        public MusicItemBean createFromParcel(Parcel source) {
            return new MusicItemBean(source);
        }

        @Override
        public MusicItemBean[] newArray(int size) {
            return new MusicItemBean[size];
        }
    };
}
