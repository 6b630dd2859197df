/*
 * Wraps a list of CheckManusBean and two ints after the BaseResponse part. The list is written as
 * a typed list and rebuilt element by element through CheckManusBean.CREATOR.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 待审稿件分页列表
 */
public class CheckManusResponse extends BaseResponse {

    private List<CheckManusBean> list;
    private int pageNum;
    private int pages;

    public List<CheckManusBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public CheckManusResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Elements are written without their class name, so reading must use
        // CheckManusBean.CREATOR; a null list is written as -1.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
    }

    protected CheckManusResponse(Parcel in) {
        super(in);
        // Gives back a new ArrayList of CheckManusBean, or null if the list was null when written.
        this.list = in.createTypedArrayList(CheckManusBean.CREATOR);
        // pageNum is read before pages, the reverse of NewsFlashResponse; each class's reads must
        // match its own writes.
        this.pageNum = in.readInt();
        this.pages = in.readInt();
    }

    public static final Parcelable.Creator<CheckManusResponse> CREATOR = new Parcelable.Creator<CheckManusResponse>() {
        @Override
        public CheckManusResponse createFromParcel(Parcel source) {
            return new CheckManusResponse(source);
        }

        @Override
        public CheckManusResponse[] newArray(int size) {
            return new CheckManusResponse[size];
        }
    };
}
