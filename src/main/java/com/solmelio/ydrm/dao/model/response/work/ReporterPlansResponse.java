/*
 * Carries one page of reporter interview plans with an admin flag, the total page count and the
 * current page number, and moves them through a Parcel. The order is base fields, admin as a byte,
 * the typed list, pages, then pageNum. pages comes before pageNum here, the reverse of
 * NewMediaNumListResponse, so the two ints must not be swapped when editing.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 记者采访计划分页列表
 */
public class ReporterPlansResponse extends BaseResponse {

    private boolean admin;
    private List<ReporterInterviewBean> list;
    private int pages;
    private int pageNum;

    public boolean isAdmin() {
        return admin;
    }

    public List<ReporterInterviewBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getPageNum() {
        return pageNum;
    }

    public ReporterPlansResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.admin ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
        dest.writeInt(this.pageNum);
    }

    protected ReporterPlansResponse(Parcel in) {
        super(in);
        this.admin = in.readByte() != 0;
        // Elements are rebuilt through ReporterInterviewBean.CREATOR, and a list written as null
        // is restored as null.
        this.list = in.createTypedArrayList(ReporterInterviewBean.CREATOR);
        this.pages = in.readInt();
        this.pageNum = in.readInt();
    }

    public static final Parcelable.Creator<ReporterPlansResponse> CREATOR = new Parcelable.Creator<ReporterPlansResponse>() {
        @Override
        public ReporterPlansResponse createFromParcel(Parcel source) {
            return new ReporterPlansResponse(source);
        }

        @Override
        public ReporterPlansResponse[] newArray(int size) {
            return new ReporterPlansResponse[size];
        }
    };
}
