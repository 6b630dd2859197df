/*
 * The result of a material upload, with no fields of its own. Everything it carries comes from
 * BaseResponse, and its parcel methods only pass the base state through.
 */
package com.solmelio.ydrm.dao.model.response.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 素材上传结果
 */
public class UploadMaterialResult extends BaseResponse {

    public UploadMaterialResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Still needed so the base state is written. The Parcel constructor's super(in) reads that
        // state back.
        super.writeToParcel(dest, flags);
    }

    protected UploadMaterialResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<UploadMaterialResult> CREATOR = new Parcelable.Creator<UploadMaterialResult>() {
        @Override
        public UploadMaterialResult createFromParcel(Parcel source) {
            return new UploadMaterialResult(source);
        }

        @Override
        public UploadMaterialResult[] newArray(int size) {
            return new UploadMaterialResult[size];
        }
    };
}
