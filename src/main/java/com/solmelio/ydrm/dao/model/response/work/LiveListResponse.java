/*
 * One page of live streams, nested one level deep: the response holds a ValueBean, which in turn
 * holds the page index, total page count and the list of LiveDataBean items. Parceling writes the
 * BaseResponse part, then the ValueBean with its class name. ValueBean writes its two ints and
 * then the list as a typed list.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 直播分页列表
 */
public class LiveListResponse extends BaseResponse {

    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public LiveListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Because writeParcelable stores the class name, a null value field is written as a null
        // marker and reads back as null.
        dest.writeParcelable(this.value, flags);
    }

    protected LiveListResponse(Parcel in) {
        super(in);
        this.value = in.readParcelable(ValueBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<LiveListResponse> CREATOR = new Parcelable.Creator<LiveListResponse>() {
        @Override
        public LiveListResponse createFromParcel(Parcel source) {
            return new LiveListResponse(source);
        }

        @Override
        public LiveListResponse[] newArray(int size) {
            return new LiveListResponse[size];
        }
    };

    /**
     * A static nested class, so it parcels on its own without any reference to an outer
     * LiveListResponse.
     */
    public static class ValueBean implements Parcelable {

        private int pageIndex;
        private int pageTotal;
        private List<LiveDataBean> data;

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public List<LiveDataBean> getData() {
            return data;
        }

        public ValueBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.pageIndex);
            dest.writeInt(this.pageTotal);
            dest.writeTypedList(this.data);
        }

        protected ValueBean(Parcel in) {
            this.pageIndex = in.readInt();
            this.pageTotal = in.readInt();
            // LiveDataBean.CREATOR rebuilds each element, since the typed list carries no
            // per-element class names. A null data list comes back as null.
            this.data = in.createTypedArrayList(LiveDataBean.CREATOR);
        }

        public static final Parcelable.Creator<ValueBean> CREATOR = new Parcelable.Creator<ValueBean>() {
            @Override
            public ValueBean createFromParcel(Parcel source) {
                return new ValueBean(source);
            }

            @Override
            public ValueBean[] newArray(int size) {
                return new ValueBean[size];
            }
        };
    }
}
