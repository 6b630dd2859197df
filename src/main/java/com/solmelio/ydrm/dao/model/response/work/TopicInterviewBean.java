/*
 * Carries one page of InterviewListPlanBean results together with paging counters and an isAdmin
 * flag, and parcels them after the BaseResponse part. The Parcel constructor reads isAdmin, the
 * list and then six ints in the order writeToParcel writes them. Because the six ints share one
 * type, reading them out of order would not fail. Instead it would silently swap counters such as
 * pageNum and pages.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class TopicInterviewBean extends BaseResponse implements Parcelable {

    private boolean isAdmin;
    private List<InterviewListPlanBean> list;//List 约稿通告列表数据
    /**
     * navigateFirstPage and navigateLastPage are stored and parcelled as given; nothing in this
     * class derives them from pageNum, pageSize or pages.
     */
    private int navigateFirstPage;
    private int navigateLastPage;
    private int pageNum;//当前页
    private int pageSize;//每页的数量
    private int pages;//总页数
    /**
     * total is not checked against pageSize or pages here. For example, total 45 with pageSize 20
     * would fit pages 3, but each value is kept exactly as set.
     */
    private int total;//总条数

    public TopicInterviewBean() {
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean mAdmin) {
        this.isAdmin = mAdmin;
    }

    public List<InterviewListPlanBean> getList() {
        return list;
    }

    public void setList(List<InterviewListPlanBean> mList) {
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

    /**
     * This constructor is private, unlike the protected parcel constructors of the other
     * responses, so only this class's CREATOR can build an instance from a Parcel.
     */
    private TopicInterviewBean(Parcel in) {
        super(in);
        isAdmin = in.readByte() != 0;
        list = in.createTypedArrayList(InterviewListPlanBean.CREATOR);
        navigateFirstPage = in.readInt();
        navigateLastPage = in.readInt();
        pageNum = in.readInt();
        pageSize = in.readInt();
        pages = in.readInt();
        total = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(isAdmin ? (byte) 1 : (byte) 0);
        dest.writeTypedList(list);
        dest.writeInt(navigateFirstPage);
        dest.writeInt(navigateLastPage);
        dest.writeInt(pageNum);
        dest.writeInt(pageSize);
        dest.writeInt(pages);
        dest.writeInt(total);
    }

    public static final Creator<TopicInterviewBean> CREATOR = new Creator<TopicInterviewBean>() {
        @Override
        public TopicInterviewBean createFromParcel(Parcel in) {
            return new TopicInterviewBean(in);
        }

        @Override
        public TopicInterviewBean[] newArray(int size) {
            return new TopicInterviewBean[size];
        }
    };
}
