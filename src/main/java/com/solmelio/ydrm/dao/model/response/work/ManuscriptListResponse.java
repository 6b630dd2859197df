/*
 * Carries one page of ManuscriptBean items along with page-number counters, and parcels them after
 * the BaseResponse state. The list goes first, then the six ints in declaration order, and the
 * private Parcel constructor reads back in the same sequence. CREATOR is the only entry to that
 * constructor. The class holds no logic that relates the counters to each other or to the list
 * size.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class ManuscriptListResponse extends BaseResponse {
    private List<ManuscriptBean> list;
    private int navigateFirstPage;
    private int navigateLastPage;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;

    public ManuscriptListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the element count and then each element's body without a class
        // name. A null list is written as -1 and reads back as null.
        dest.writeTypedList(this.list);
        dest.writeInt(this.navigateFirstPage);
        dest.writeInt(this.navigateLastPage);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }

    /**
     * Reads the list first, then navigateFirstPage, navigateLastPage, pageNum, pageSize, pages and
     * total, matching the write sequence one for one.
     */
    private ManuscriptListResponse(Parcel in) {
        super(in);
        // Because no class names are stored, every element is rebuilt as an exact ManuscriptBean
        // through its CREATOR.
        this.list = in.createTypedArrayList(ManuscriptBean.CREATOR);
        this.navigateFirstPage = in.readInt();
        this.navigateLastPage = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
    }

    /**
     * The framework uses this to rebuild the response from a Parcel.
     */
    public static final Parcelable.Creator<ManuscriptListResponse> CREATOR = new Parcelable.Creator<ManuscriptListResponse>() {
        @Override
        public ManuscriptListResponse createFromParcel(Parcel source) {
            return new ManuscriptListResponse(source);
        }

        @Override
        public ManuscriptListResponse[] newArray(int size) {
            return new ManuscriptListResponse[size];
        }
    };

    public List<ManuscriptBean> getList() {
        return list;
    }

    public void setList(List<ManuscriptBean> mList) {
        this.list = mList;
    }

    public int getNavigateFirstPage() {
        return navigateFirstPage;
    }

    public void setNavigateFirstPage(int mNavigateFirstPage) {
        this.navigateFirstPage = mNavigateFirstPage;
    }

    public int getNavigateLastPage() {
        return navigateLastPage;
    }

    public void setNavigateLastPage(int mNavigateLastPage) {
        this.navigateLastPage = mNavigateLastPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int mPageNum) {
        this.pageNum = mPageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int mPageSize) {
        this.pageSize = mPageSize;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int mPages) {
        this.pages = mPages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int mTotal) {
        this.total = mTotal;
    }
}
