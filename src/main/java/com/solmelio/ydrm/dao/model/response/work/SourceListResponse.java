/*
 * Holds one page of media assets with the current page number and the total page count. It is
 * parcelled as the base fields, the typed list, pageNum, then pages.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 素材分页列表
 */
public class SourceListResponse extends BaseResponse {

    private List<SourceInfo> list;
    private int pageNum;
    private int pages;

    public List<SourceInfo> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public SourceListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores the size first (or -1 for null) and then each SourceInfo's own
        // fields, so the whole nested objects travel inside this Parcel.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
    }

    protected SourceListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(SourceInfo.CREATOR);
        // pageNum is read before pages to mirror the write order; swapping the two reads would
        // silently exchange their values.
        this.pageNum = in.readInt();
        this.pages = in.readInt();
    }

    public static final Parcelable.Creator<SourceListResponse> CREATOR = new Parcelable.Creator<SourceListResponse>() {
        @Override
        public SourceListResponse createFromParcel(Parcel source) {
            return new SourceListResponse(source);
        }

        @Override
        public SourceListResponse[] newArray(int size) {
            return new SourceListResponse[size];
        }
    };
}
