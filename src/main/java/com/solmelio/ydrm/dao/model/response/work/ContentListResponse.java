/*
 * One page of content results: the ContentBean items plus the current page number and total page
 * count. Items are written with writeTypedList and rebuilt with ContentBean.CREATOR, so each item
 * is stored without its class name.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 内容分页列表
 */
public class ContentListResponse extends BaseResponse {

    private List<ContentBean> list;
    private int pageNum;
    private int pages;

    public List<ContentBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public ContentListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a length of -1 and comes back as null from
        // createTypedArrayList, not as an empty list, so callers of getList must handle null.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
    }

    protected ContentListResponse(Parcel in) {
        super(in);
        // Must use ContentBean.CREATOR because writeTypedList stores no type information for each
        // element.
        this.list = in.createTypedArrayList(ContentBean.CREATOR);
        this.pageNum = in.readInt();
        this.pages = in.readInt();
    }

    public static final Parcelable.Creator<ContentListResponse> CREATOR = new Parcelable.Creator<ContentListResponse>() {
        @Override
        public ContentListResponse createFromParcel(Parcel source) {
            return new ContentListResponse(source);
        }

        @Override
        public ContentListResponse[] newArray(int size) {
            return new ContentListResponse[size];
        }
    };
}
