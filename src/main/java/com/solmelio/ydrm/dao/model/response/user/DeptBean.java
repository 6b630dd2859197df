/*
 * Holds one lesseeId string and parcels it; the Parcel constructor reads the single string that
 * writeToParcel wrote.
 */
package com.solmelio.ydrm.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首次登录返回的所属部门
 */
public class DeptBean implements Parcelable {

    private String lesseeId;

    public String getLesseeId() {
        return lesseeId;
    }

    public DeptBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lesseeId);
    }

    /**
     * A null lesseeId comes back as null; any field added later must be written and read at the
     * same position.
     */
    protected DeptBean(Parcel in) {
        this.lesseeId = in.readString();
    }

    public static final Parcelable.Creator<DeptBean> CREATOR = new Parcelable.Creator<DeptBean>() {
        @Override
        public DeptBean createFromParcel(Parcel source) {
            return new DeptBean(source);
        }

        @Override
        public DeptBean[] newArray(int size) {
            return new DeptBean[size];
        }
    };
}
