/*
 * One page of manuscripts: ManusItemBean entries plus the current page number and page count. It
 * parcels the BaseResponse part, then the list, then the two ints, and reads them back in the same
 * order.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 稿件分页列表
 */
public class ManusListReponse extends BaseResponse {

    private List<ManusItemBean> list;
    private int pageNum;
    private int pages;

    public List<ManusItemBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public ManusListReponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list comes before the ints here, so the constructor must read the list before
        // pageNum and pages. A null list reads back as null.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
    }

    protected ManusListReponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ManusItemBean.CREATOR);
        this.pageNum = in.readInt();
        this.pages = in.readInt();
    }

    public static final Parcelable.Creator<ManusListReponse> CREATOR = new Parcelable.Creator<ManusListReponse>() {
        @Override
        public ManusListReponse createFromParcel(Parcel source) {
            return new ManusListReponse(source);
        }

        @Override
        public ManusListReponse[] newArray(int size) {
            return new ManusListReponse[size];
        }
    };
}
