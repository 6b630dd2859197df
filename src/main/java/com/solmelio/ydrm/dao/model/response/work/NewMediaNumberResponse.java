/*
 * Wraps a list of NewMediaResponse records on top of the BaseResponse fields and passes them
 * through a Parcel. The base part is written and read first, then the list, which is rebuilt
 * element by element with NewMediaResponse.CREATOR.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class NewMediaNumberResponse extends BaseResponse {

    private List<NewMediaResponse> list;

    public List<NewMediaResponse> getList() {
        return list;
    }

    public void setList(List<NewMediaResponse> mList) {
        list = mList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each element is flattened by its own writeToParcel; a null list comes back as null
        // rather than as an empty list.
        dest.writeTypedList(this.list);
    }

    public NewMediaNumberResponse() {
    }

    protected NewMediaNumberResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(NewMediaResponse.CREATOR);
    }

    public static final Parcelable.Creator<NewMediaNumberResponse> CREATOR = new Parcelable.Creator<NewMediaNumberResponse>() {
        @Override
        public NewMediaNumberResponse createFromParcel(Parcel source) {
            return new NewMediaNumberResponse(source);
        }

        @Override
        public NewMediaNumberResponse[] newArray(int size) {
            return new NewMediaNumberResponse[size];
        }
    };
}
