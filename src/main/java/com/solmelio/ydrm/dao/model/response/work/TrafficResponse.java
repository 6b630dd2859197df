/*
 * Wraps a list of TrafficBean vehicle types, parcelled after the BaseResponse fields. The list is
 * written with writeTypedList and each entry is rebuilt through TrafficBean.CREATOR, which parcels
 * its own base fields again for every item.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 用车类型列表
 */
public class TrafficResponse extends BaseResponse {

    private List<TrafficBean> list;

    public List<TrafficBean> getList() {
        return list;
    }

    public TrafficResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected TrafficResponse(Parcel in) {
        super(in);
        // A null list stays null across parcelling, and an empty one comes back as an empty
        // ArrayList.
        this.list = in.createTypedArrayList(TrafficBean.CREATOR);
    }

    public static final Parcelable.Creator<TrafficResponse> CREATOR = new Parcelable.Creator<TrafficResponse>() {
        @Override
        public TrafficResponse createFromParcel(Parcel source) {
            return new TrafficResponse(source);
        }

        @Override
        public TrafficResponse[] newArray(int size) {
            return new TrafficResponse[size];
        }
    };
}
