/*
 * Wraps a list of SectionBean entries on top of BaseResponse. Parceling writes the superclass
 * part, then the list as a typed list.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 栏目 (部门) 列表
 */
public class DeptListResponse extends BaseResponse {

    private List<SectionBean> list;

    public List<SectionBean> getList() {
        return list;
    }

    public DeptListResponse() {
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

    protected DeptListResponse(Parcel in) {
        super(in);
        // SectionBean.CREATOR must match the element type written above, since a typed list
        // carries no class names. A null list reads back as null.
        this.list = in.createTypedArrayList(SectionBean.CREATOR);
    }

    public static final Parcelable.Creator<DeptListResponse> CREATOR = new Parcelable.Creator<DeptListResponse>() {
        @Override
        public DeptListResponse createFromParcel(Parcel source) {
            return new DeptListResponse(source);
        }

        @Override
        public DeptListResponse[] newArray(int size) {
            return new DeptListResponse[size];
        }
    };
}
