/*
 * Wraps the main page news list as a BaseResponse that can be parcelled. The list is written after
 * the base response fields and rebuilt with MainMessageBean.CREATOR, so every element must be a
 * MainMessageBean that parcels itself the same way.
 */
package com.solmelio.ydrm.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 主页新闻列表数据
 **/

public class MainMessageResponse extends BaseResponse {


    private List<MainMessageBean> list;


    public List<MainMessageBean> getList() {
        return list;
    }

    public void setList(List<MainMessageBean> list) {
        this.list = list;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a marker and read back as null, not as an empty list.
        dest.writeTypedList(this.list);
    }

    public MainMessageResponse() {
    }

    protected MainMessageResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(MainMessageBean.CREATOR);
    }

    public static final Parcelable.Creator<MainMessageResponse> CREATOR = new Parcelable.Creator<MainMessageResponse>() {
        @Override
        public MainMessageResponse createFromParcel(Parcel source) {
            return new MainMessageResponse(source);
        }

        @Override
        public MainMessageResponse[] newArray(int size) {
            return new MainMessageResponse[size];
        }
    };
}
