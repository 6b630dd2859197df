/*
 * Carries one page of topics plus its paging numbers, added after whatever BaseResponse parcels.
 * writeToParcel calls super first and the Parcel constructor calls super(in) first, so the base
 * fields come before list, pageNum and pages on both sides.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 选题分页列表
 */
public class TopicListResponse extends BaseResponse {

    private List<TopicBean> list;
    /**
     * pageNum and pages are stored as received, with no check that relates them; for example,
     * pageNum 3 with pages 2 is kept as is.
     */
    private int pageNum;
    private int pages;

    public List<TopicBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public TopicListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
    }

    protected TopicListResponse(Parcel in) {
        super(in);
        // TopicBean.CREATOR rebuilds each entry. A null list, written as length -1, comes back
        // null.
        this.list = in.createTypedArrayList(TopicBean.CREATOR);
        this.pageNum = in.readInt();
        this.pages = in.readInt();
    }

    public static final Parcelable.Creator<TopicListResponse> CREATOR = new Parcelable.Creator<TopicListResponse>() {
        @Override
        public TopicListResponse createFromParcel(Parcel source) {
            return new TopicListResponse(source);
        }

        @Override
        public TopicListResponse[] newArray(int size) {
            return new TopicListResponse[size];
        }
    };
}
