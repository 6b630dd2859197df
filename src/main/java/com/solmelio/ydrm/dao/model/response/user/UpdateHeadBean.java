/*
 * Carries the avatar image name returned after the head image is changed. It is parcelled as the
 * BaseResponse part followed by the single headimg string, and the Parcel constructor reads in the
 * same order that writeToParcel writes.
 */
package com.solmelio.ydrm.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * description: 修改头像
 */
public class UpdateHeadBean extends BaseResponse {

    /**
     * headimg : 584b758f39ad1d77a916e060473a5ffb.png
     */

    private String headimg;

    public UpdateHeadBean() {
    }

    /**
     * A null headimg written by writeToParcel is read back as null.
     */
    protected UpdateHeadBean(Parcel in) {
        super(in);
        headimg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(headimg);
    }


    public static final Parcelable.Creator<UpdateHeadBean> CREATOR = new Parcelable.Creator<UpdateHeadBean>() {
        @Override
        public UpdateHeadBean createFromParcel(Parcel in) {
            return new UpdateHeadBean(in);
        }

        @Override
        public UpdateHeadBean[] newArray(int size) {
            return new UpdateHeadBean[size];
        }
    };

    /**
     * Only headimg is included; the base response fields are left out.
     */
    @Override
    public String toString() {
        return "UpdateHeadBean{" +
                "headimg='" + headimg + '\'' +
                '}';
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }
}
