/*
 * Carries a site's id on top of the base response data. It is parcelled as the base fields
 * followed by that single string.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 站点信息
 */
public class SiteInfoResponse extends BaseResponse {

    private String id;

    public String getId() {
        return id;
    }

    public SiteInfoResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The id must stay after the base fields, because the Parcel constructor reads super(in)
        // before this string.
        dest.writeString(this.id);
    }

    protected SiteInfoResponse(Parcel in) {
        super(in);
        // An id that was written as null comes back as null.
        this.id = in.readString();
    }

    public static final Parcelable.Creator<SiteInfoResponse> CREATOR = new Parcelable.Creator<SiteInfoResponse>() {
        @Override
        public SiteInfoResponse createFromParcel(Parcel source) {
            return new SiteInfoResponse(source);
        }

        @Override
        public SiteInfoResponse[] newArray(int size) {
            return new SiteInfoResponse[size];
        }
    };
}
