/*
 * Carries two lists of clue types in a base response and passes them through a Parcel. The base
 * data goes first, then list, then sourceList. The Parcel constructor reads them back in that
 * order through ClueTypeBean.CREATOR.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class ClueTypesResponse extends BaseResponse {

    private List<ClueTypeBean> list;
    /**
     * Has the same element type as list, so only the write and read order keeps the two apart.
     */
    private List<ClueTypeBean> sourceList;

    public List<ClueTypeBean> getList() {
        return list;
    }

    public void setList(List<ClueTypeBean> list) {
        this.list = list;
    }

    public List<ClueTypeBean> getSourceList() {
        return sourceList;
    }

    public void setSourceList(List<ClueTypeBean> sourceList) {
        this.sourceList = sourceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Because both lists use ClueTypeBean, swapping the writes or the reads raises no error;
        // list and sourceList would simply trade contents. A null list is written as -1 and read
        // back as null.
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.sourceList);
    }

    public ClueTypesResponse() {
    }

    protected ClueTypesResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ClueTypeBean.CREATOR);
        this.sourceList = in.createTypedArrayList(ClueTypeBean.CREATOR);
    }

    public static final Parcelable.Creator<ClueTypesResponse> CREATOR = new Parcelable.Creator<ClueTypesResponse>() {
        @Override
        public ClueTypesResponse createFromParcel(Parcel source) {
            return new ClueTypesResponse(source);
        }

        @Override
        public ClueTypesResponse[] newArray(int size) {
            return new ClueTypesResponse[size];
        }
    };
}
