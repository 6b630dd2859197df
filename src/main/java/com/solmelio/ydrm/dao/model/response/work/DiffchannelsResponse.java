/*
 * Wraps a list of DiffchannelInfo and makes it Parcelable on top of BaseResponse. writeToParcel
 * writes the base part and then the list with writeList, which stores each element together with
 * its class name. The Parcel constructor reads both back in that order into a fresh ArrayList.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class DiffchannelsResponse extends BaseResponse {

    private List<DiffchannelInfo> list;

    public List<DiffchannelInfo> getList() {
        return list;
    }

    public void setList(List<DiffchannelInfo> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
    }

    public DiffchannelsResponse() {
    }

    protected DiffchannelsResponse(Parcel in) {
        super(in);
        // readList appends into an existing list, so a new ArrayList is created first. A list
        // written as null therefore comes back empty rather than null.
        this.list = new ArrayList<DiffchannelInfo>();
        in.readList(this.list, ShareInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<DiffchannelsResponse> CREATOR = new Parcelable.Creator<DiffchannelsResponse>() {
        @Override
        public DiffchannelsResponse createFromParcel(Parcel source) {
            return new DiffchannelsResponse(source);
        }

        @Override
        public DiffchannelsResponse[] newArray(int size) {
            return new DiffchannelsResponse[size];
        }
    };
}
