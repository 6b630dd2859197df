/*
 * A manuscript message type with no fields. It parcels as an empty payload: writeToParcel writes
 * nothing and the Parcel constructor reads nothing, while CREATOR still makes it a valid
 * Parcelable.
 */
package com.solmelio.ydrm.dao.model.response.im;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 稿件消息
 */
public class ImMessageManusBean implements Parcelable {

    public ImMessageManusBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing to write. Adding a field means adding a matching read in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected ImMessageManusBean(Parcel in) {
    }

    public static final Parcelable.Creator<ImMessageManusBean> CREATOR = new Parcelable.Creator<ImMessageManusBean>() {
        @Override
        public ImMessageManusBean createFromParcel(Parcel source) {
            return new ImMessageManusBean(source);
        }

        @Override
        public ImMessageManusBean[] newArray(int size) {
            return new ImMessageManusBean[size];
        }
    };
}
