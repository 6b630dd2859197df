/*
 * Wraps a list of NewsFlashBean and two ints after the BaseResponse part. The list is parcelled
 * through NewsFlashBean.CREATOR, so each element is rebuilt by its own Parcel constructor.
 */
package com.solmelio.ydrm.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 通知消息分页列表
 */
public class NewsFlashResponse extends BaseResponse {

    private List<NewsFlashBean> list;
    private int pages;
    private int pageNum;

    public List<NewsFlashBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getPageNum() {
        return pageNum;
    }

    public NewsFlashResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the element count and then each element's own writeToParcel
        // output, without a class name per item; a null list is written as a count of -1.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
        dest.writeInt(this.pageNum);
    }

    protected NewsFlashResponse(Parcel in) {
        super(in);
        // createTypedArrayList reads the count and calls the given CREATOR once per element; a
        // count of -1 becomes a null list, not an empty one.
        this.list = in.createTypedArrayList(NewsFlashBean.CREATOR);
        // pages is read before pageNum because it was written first, the reverse of the order used
        // in CheckManusResponse.
        this.pages = in.readInt();
        this.pageNum = in.readInt();
    }

    public static final Parcelable.Creator<NewsFlashResponse> CREATOR = new Parcelable.Creator<NewsFlashResponse>() {
        @Override
        public NewsFlashResponse createFromParcel(Parcel source) {
            return new NewsFlashResponse(source);
        }

        @Override
        public NewsFlashResponse[] newArray(int size) {
            return new NewsFlashResponse[size];
        }
    };
}
