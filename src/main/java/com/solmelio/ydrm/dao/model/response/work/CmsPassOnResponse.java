/*
 * Wraps a list of pass-on entries in a base response for passing through a Parcel. The base part
 * is written first and the list after it. The Parcel constructor reads them back in that order,
 * rebuilding each entry through CmsPassOnBean.CREATOR.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class CmsPassOnResponse extends BaseResponse {

    private List<CmsPassOnBean> list;

    public List<CmsPassOnBean> getList() {
        return list;
    }

    public void setList(List<CmsPassOnBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as a size followed by each element; a null list is written as -1 and read back
        // as null rather than as an empty list.
        dest.writeTypedList(this.list);
    }

    public CmsPassOnResponse() {
    }

    protected CmsPassOnResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(CmsPassOnBean.CREATOR);
    }

    public static final Parcelable.Creator<CmsPassOnResponse> CREATOR = new Parcelable.Creator<CmsPassOnResponse>() {
        @Override
        public CmsPassOnResponse createFromParcel(Parcel source) {
            return new CmsPassOnResponse(source);
        }

        @Override
        public CmsPassOnResponse[] newArray(int size) {
            return new CmsPassOnResponse[size];
        }
    };
}
