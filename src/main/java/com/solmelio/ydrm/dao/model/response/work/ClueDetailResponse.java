/*
 * Bundles one clue's details with a list of clue types and a list of source departments, and moves
 * them through a Parcel. The base response is written first, then the clue as a self-describing
 * parcelable, then the two lists as typed lists. The Parcel constructor reads back in the same
 * order. Each list uses its own element CREATOR, because typed lists store no class names.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 获取线索详情信息
 */

public class ClueDetailResponse extends BaseResponse {
    private ClueDetailBean clue;
    private List<ClueTypeBean> clueType;
    /**
     * Despite its name, this list holds departments (ClueDeptBean), not clue types.
     */
    private List<ClueDeptBean> source;

    public List<ClueDeptBean> getSource() {
        return source;
    }

    public void setSource(List<ClueDeptBean> mSource) {
        this.source = mSource;
    }

    public ClueDetailBean getClue() {
        return clue;
    }

    public void setClue(ClueDetailBean clue) {
        this.clue = clue;
    }

    public List<ClueTypeBean> getClueType() {
        return clueType;
    }

    public void setClueType(List<ClueTypeBean> clueType) {
        this.clueType = clueType;
    }

    public ClueDetailResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The clue is written with its class name, so it may be null. Reading it back needs
        // ClueDetailBean's class loader.
        dest.writeParcelable(this.clue, flags);
        dest.writeTypedList(this.clueType);
        // clueType is written before source, and the reader must use ClueTypeBean.CREATOR and then
        // ClueDeptBean.CREATOR in that order, or the elements are decoded with the wrong layout.
        dest.writeTypedList(this.source);
    }

    protected ClueDetailResponse(Parcel in) {
        super(in);
        this.clue = in.readParcelable(ClueDetailBean.class.getClassLoader());
        this.clueType = in.createTypedArrayList(ClueTypeBean.CREATOR);
        this.source = in.createTypedArrayList(ClueDeptBean.CREATOR);
    }

    public static final Parcelable.Creator<ClueDetailResponse> CREATOR = new Parcelable.Creator<ClueDetailResponse>() {
        @Override
        public ClueDetailResponse createFromParcel(Parcel source) {
            return new ClueDetailResponse(source);
        }

        @Override
        public ClueDetailResponse[] newArray(int size) {
            return new ClueDetailResponse[size];
        }
    };
}
