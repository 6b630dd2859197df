/*
 * Holds one page of new-media account content items, plus the current page number and the total
 * page count, and moves them through Android Parcels. The base response fields are written and
 * read first, then list, pageNum and pages in that fixed order. The Parcel constructor must mirror
 * writeToParcel exactly, or every later value is misread.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 新媒体号内容分页列表
 */
public class NewMediaNumListResponse extends BaseResponse {

    private List<NewMediaListResponse> list;
    private int pageNum;
    private int pages;

    public List<NewMediaListResponse> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public NewMediaNumListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first because the Parcel constructor calls super(in) before it reads
        // any field of this class.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
    }

    protected NewMediaNumListResponse(Parcel in) {
        super(in);
        // A list written as null is stored as a count of -1, so it comes back as null rather than
        // as an empty list.
        this.list = in.createTypedArrayList(NewMediaListResponse.CREATOR);
        this.pageNum = in.readInt();
        this.pages = in.readInt();
    }

    public static final Parcelable.Creator<NewMediaNumListResponse> CREATOR = new Parcelable.Creator<NewMediaNumListResponse>() {
        @Override
        public NewMediaNumListResponse createFromParcel(Parcel source) {
            return new NewMediaNumListResponse(source);
        }

        @Override
        public NewMediaNumListResponse[] newArray(int size) {
            return new NewMediaNumListResponse[size];
        }
    };
}
