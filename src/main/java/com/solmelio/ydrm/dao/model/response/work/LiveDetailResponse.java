/*
 * Adds no fields to BaseResponse, so its parcel content is exactly the superclass data. The Parcel
 * constructor and writeToParcel only delegate to the superclass.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 直播详情
 */
public class LiveDetailResponse extends BaseResponse {

    public LiveDetailResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // New fields must be written after this call and read after super(in), in the same order.
        super.writeToParcel(dest, flags);
    }

    protected LiveDetailResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<LiveDetailResponse> CREATOR = new Parcelable.Creator<LiveDetailResponse>() {
        @Override
        public LiveDetailResponse createFromParcel(Parcel source) {
            return new LiveDetailResponse(source);
        }

        @Override
        public LiveDetailResponse[] newArray(int size) {
            return new LiveDetailResponse[size];
        }
    };
}
