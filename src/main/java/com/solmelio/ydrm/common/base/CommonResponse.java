/*
 * Adds no fields to BaseResponse, so its parcel layout is exactly the parent's.
 */
package com.solmelio.ydrm.common.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of the gateway calls that carry nothing beyond status and message.
 */
public class CommonResponse extends BaseResponse {

    public CommonResponse() {
    }

    protected CommonResponse(Parcel in) {
        super(in);
    }

    /**
     * Declaring its own CREATOR lets a parcel rebuild a CommonResponse instead of the parent type.
     */
    public static final Parcelable.Creator<CommonResponse> CREATOR = new Parcelable.Creator<CommonResponse>() {
        @Override
        public CommonResponse createFromParcel(Parcel in) {
            return new CommonResponse(in);
        }

        @Override
        public CommonResponse[] newArray(int size) {
            return new CommonResponse[size];
        }
    };
}
