package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 共享列表
 */
public class ShareResponse extends BaseResponse {

    public ShareResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ShareResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ShareResponse> CREATOR = new Parcelable.Creator<ShareResponse>() {
        @Override
        public ShareResponse createFromParcel(Parcel source) {
            return new ShareResponse(source);
        }

        @Override
        public ShareResponse[] newArray(int size) {
            return new ShareResponse[size];
        }
    };
}
