/*
 * Wraps a list of common check entries in a base response so it can travel in a Parcel.
 * writeToParcel writes the base part and then the list, and the Parcel constructor reads them in
 * the same order, rebuilding each entry through CmsCommonCheckResponse.CREATOR.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class CmsCommonCheckListResponse extends BaseResponse {

    private List<CmsCommonCheckResponse> list;

    public List<CmsCommonCheckResponse> getList() {
        return list;
    }

    public void setList(List<CmsCommonCheckResponse> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // No class names are stored for the elements, so the reader must use the CREATOR of
        // exactly this element type. A null list survives as null.
        dest.writeTypedList(this.list);
    }

    public CmsCommonCheckListResponse() {
    }

    protected CmsCommonCheckListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(CmsCommonCheckResponse.CREATOR);
    }

    public static final Parcelable.Creator<CmsCommonCheckListResponse> CREATOR = new Parcelable.Creator<CmsCommonCheckListResponse>() {
        @Override
        public CmsCommonCheckListResponse createFromParcel(Parcel source) {
            return new CmsCommonCheckListResponse(source);
        }

        @Override
        public CmsCommonCheckListResponse[] newArray(int size) {
            return new CmsCommonCheckListResponse[size];
        }
    };
}
