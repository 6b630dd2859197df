/*
 * Wraps a list of check-person entries in a base response for passing through a Parcel. The base
 * part is written and read first, then the list as a typed list, whose elements are rebuilt
 * through CmsCheckPersonBean.CREATOR.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class CmsCheckListResponse extends BaseResponse {

    private List<CmsCheckPersonBean> list;

    public List<CmsCheckPersonBean> getList() {
        return list;
    }

    public void setList(List<CmsCheckPersonBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A typed list stores its size and then each element without a class name. An empty list
        // comes back empty, and a null list comes back null.
        dest.writeTypedList(this.list);
    }

    public CmsCheckListResponse() {
    }

    protected CmsCheckListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(CmsCheckPersonBean.CREATOR);
    }

    public static final Parcelable.Creator<CmsCheckListResponse> CREATOR = new Parcelable.Creator<CmsCheckListResponse>() {
        @Override
        public CmsCheckListResponse createFromParcel(Parcel source) {
            return new CmsCheckListResponse(source);
        }

        @Override
        public CmsCheckListResponse[] newArray(int size) {
            return new CmsCheckListResponse[size];
        }
    };
}
