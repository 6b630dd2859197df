/*
 * Carries a list of DispenseRecordBean after the BaseResponse part, and makes both Parcelable. The
 * list is written with writeTypedList and rebuilt with createTypedArrayList using
 * DispenseRecordBean.CREATOR, so the elements travel without class names and that creator
 * reconstructs them.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class DispenseRecordResponse extends BaseResponse {

    public List<DispenseRecordBean> getList() {
        return list;
    }

    public void setList(List<DispenseRecordBean> list) {
        this.list = list;
    }

    private List<DispenseRecordBean> list;

    public DispenseRecordResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected DispenseRecordResponse(Parcel in) {
        super(in);
        // A list written as null returns as null, and an empty one returns as an empty ArrayList.
        this.list = in.createTypedArrayList(DispenseRecordBean.CREATOR);
    }

    public static final Parcelable.Creator<DispenseRecordResponse> CREATOR = new Parcelable.Creator<DispenseRecordResponse>() {
        @Override
        public DispenseRecordResponse createFromParcel(Parcel source) {
            return new DispenseRecordResponse(source);
        }

        @Override
        public DispenseRecordResponse[] newArray(int size) {
            return new DispenseRecordResponse[size];
        }
    };
}
