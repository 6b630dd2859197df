/*
 * Carries a list of MusicTagBean items on top of the BaseResponse fields and flattens both into an
 * Android Parcel. writeToParcel writes the base part and then the list, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order so that each read
 * starts where the matching write began.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class MusicTagListResponse extends BaseResponse {
    private List<MusicTagBean> list;

    public List<MusicTagBean> getList() {
        return list;
    }

    public void setList(List<MusicTagBean> list) {
        this.list = list;
    }
	/* -----------序列化流程----------------*/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a length marker and comes back as null rather than empty, so
        // code that reads getList must allow for null.
        dest.writeTypedList(this.list);
    }

    public MusicTagListResponse() {
    }

    protected MusicTagListResponse(Parcel in) {
        super(in);
        // Each element is rebuilt through MusicTagBean.CREATOR, so the element format is whatever
        // MusicTagBean writes for itself.
        this.list = in.createTypedArrayList(MusicTagBean.CREATOR);
    }

    public static final Parcelable.Creator<MusicTagListResponse> CREATOR = new Parcelable.Creator<MusicTagListResponse>() {
        @Override
        public MusicTagListResponse createFromParcel(Parcel source) {
            return new MusicTagListResponse(source);
        }

        @Override
        public MusicTagListResponse[] newArray(int size) {
            return new MusicTagListResponse[size];
        }
    };
}
