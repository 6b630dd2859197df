/*
 * Wraps a list of share targets in a BaseResponse. It is parcelled as the base fields followed by
 * one typed list.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 共享列表
 */
public class ShareResponse extends BaseResponse {

    private List<ShareInfo> list;

    public List<ShareInfo> getList() {
        return list;
    }

    public ShareResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList records the element count first, or -1 for a null list, and then each
        // ShareInfo writes its own fields.
        dest.writeTypedList(this.list);
    }

    protected ShareResponse(Parcel in) {
        super(in);
        // The count read back decides how many ShareInfo objects CREATOR builds; a count of -1
        // yields null.
        this.list = in.createTypedArrayList(ShareInfo.CREATOR);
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
