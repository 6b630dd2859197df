/*
 * Holds a list of MusicItemBean entries and a last-page number, and parcels them after the
 * BaseResponse state. The list is written first and the int second; the Parcel constructor reads
 * them in the same order and rebuilds each entry through MusicItemBean.CREATOR.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class MusicListResponse extends BaseResponse {
    private int navigateLastPage;
    private List<MusicItemBean> list;

    public int getNavigateLastPage() {
        return navigateLastPage;
    }

    public void setNavigateLastPage(int navigateLastPage) {
        this.navigateLastPage = navigateLastPage;
    }

    public List<MusicItemBean> getList() {
        return list;
    }

    public void setList(List<MusicItemBean> list) {
        this.list = list;
    }

    public MusicListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list comes before navigateLastPage even though the field is declared second. The
        // constructor reads in this order too.
        dest.writeTypedList(this.list);
        dest.writeInt(this.navigateLastPage);
    }

    protected MusicListResponse(Parcel in) {
        super(in);
        // A null list comes back as null, and an empty list comes back as an empty ArrayList.
        this.list = in.createTypedArrayList(MusicItemBean.CREATOR);
        this.navigateLastPage = in.readInt();
    }

    public static final Parcelable.Creator<MusicListResponse> CREATOR = new Parcelable.Creator<MusicListResponse>() {
        @Override
        public MusicListResponse createFromParcel(Parcel source) {
            return new MusicListResponse(source);
        }

        @Override
        public MusicListResponse[] newArray(int size) {
            return new MusicListResponse[size];
        }
    };
}
