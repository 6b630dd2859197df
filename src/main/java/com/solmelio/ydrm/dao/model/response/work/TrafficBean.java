/*
 * One vehicle-use type, held as a code and a display name. It is parcelled after the BaseResponse
 * fields by calling super in both writeToParcel and the Parcel constructor. TrafficResponse
 * parcels lists of it through CREATOR.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 用车类型
 */
public class TrafficBean extends BaseResponse {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public TrafficBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The code is written before the name, and the constructor must read them in that order.
        // Both are strings, so a swap would not fail; it would only exchange the two values.
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected TrafficBean(Parcel in) {
        super(in);
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<TrafficBean> CREATOR = new Parcelable.Creator<TrafficBean>() {
        @Override
        public TrafficBean createFromParcel(Parcel source) {
            return new TrafficBean(source);
        }

        @Override
        public TrafficBean[] newArray(int size) {
            return new TrafficBean[size];
        }
    };
}
