/*
 * Wraps a list of ClueBean and two ints after the BaseResponse part. The list is parcelled as a
 * typed list, and each ClueBean, checked flag included, is rebuilt through ClueBean.CREATOR.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 线索分页列表
 */
public class ClueListResponse extends BaseResponse {

    private List<ClueBean> list;
    private int pageNum;
    private int pages;

    public List<ClueBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public ClueListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each ClueBean writes its own base part and fields after the count; a null list is
        // written as -1.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
    }

    protected ClueListResponse(Parcel in) {
        super(in);
        // Rebuilds each element with ClueBean.CREATOR and returns null if the list was written as
        // null.
        this.list = in.createTypedArrayList(ClueBean.CREATOR);
        // pageNum is read before pages, the same order as the writes above.
        this.pageNum = in.readInt();
        this.pages = in.readInt();
    }

    public static final Parcelable.Creator<ClueListResponse> CREATOR = new Parcelable.Creator<ClueListResponse>() {
        @Override
        public ClueListResponse createFromParcel(Parcel source) {
            return new ClueListResponse(source);
        }

        @Override
        public ClueListResponse[] newArray(int size) {
            return new ClueListResponse[size];
        }
    };
}
