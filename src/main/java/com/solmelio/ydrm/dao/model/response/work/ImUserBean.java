/*
 * Wraps a single IM account id, accid, so it can be passed between components as a Parcelable. The
 * parcel holds just that one string, and a null accid round-trips as null.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 指挥中心的 IM 帐号
 */
public class ImUserBean implements Parcelable {

    /**
     * Within this class it is assigned only by the Parcel constructor, and there is no setter.
     */
    private String accid;

    public String getAccid() {
        return accid;
    }

    public ImUserBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accid);
    }

    protected ImUserBean(Parcel in) {
        this.accid = in.readString();
    }

    public static final Parcelable.Creator<ImUserBean> CREATOR = new Parcelable.Creator<ImUserBean>() {
        @Override
        public ImUserBean createFromParcel(Parcel source) {
            return new ImUserBean(source);
        }

        @Override
        public ImUserBean[] newArray(int size) {
            return new ImUserBean[size];
        }
    };
}
