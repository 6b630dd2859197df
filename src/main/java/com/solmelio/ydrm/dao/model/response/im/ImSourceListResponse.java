/*
 * One page of group resources: a list of ImSourceInfo plus the pages and pageNum counters, made
 * parcelable on top of BaseResponse's state. The list is written first, then the two ints, and the
 * constructor reads them in that order.
 */
package com.solmelio.ydrm.dao.model.response.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 群资源分页列表
 */
public class ImSourceListResponse extends BaseResponse {

    private List<ImSourceInfo> list;
    private int pages;
    private int pageNum;

    public List<ImSourceInfo> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getPageNum() {
        return pageNum;
    }

    public ImSourceListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes each element's own fields without its class name, so the reader
        // must know the type. createTypedArrayList supplies it through ImSourceInfo.CREATOR, and a
        // null list comes back as null.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
        dest.writeInt(this.pageNum);
    }

    protected ImSourceListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ImSourceInfo.CREATOR);
        this.pages = in.readInt();
        this.pageNum = in.readInt();
    }

    public static final Parcelable.Creator<ImSourceListResponse> CREATOR = new Parcelable.Creator<ImSourceListResponse>() {
        @Override
        public ImSourceListResponse createFromParcel(Parcel source) {
            return new ImSourceListResponse(source);
        }

        @Override
        public ImSourceListResponse[] newArray(int size) {
            return new ImSourceListResponse[size];
        }
    };
}
