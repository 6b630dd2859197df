/*
 * Declares no fields of its own, so its parcel form is exactly what BaseResponse writes and reads.
 * CREATOR goes through the protected Parcel constructor, which passes straight to the superclass.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 融媒审核通用列表项
 */
public class CmsCommonCheckResponse extends BaseResponse {

    public CmsCommonCheckResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added here must be written after this call and read after super(in), in the same
        // order.
        super.writeToParcel(dest, flags);
    }

    protected CmsCommonCheckResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CmsCommonCheckResponse> CREATOR = new Parcelable.Creator<CmsCommonCheckResponse>() {
        @Override
        public CmsCommonCheckResponse createFromParcel(Parcel source) {
            return new CmsCommonCheckResponse(source);
        }

        @Override
        public CmsCommonCheckResponse[] newArray(int size) {
            return new CmsCommonCheckResponse[size];
        }
    };
}
