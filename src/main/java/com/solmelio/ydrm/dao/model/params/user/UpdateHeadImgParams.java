/*
 * Holds one local file path for a head-image upload; it does not override getMap, so this class
 * adds no map key for the path, which is read through getFilePath and carried by the Parcel.
 */
package com.solmelio.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

/**
 * Uploads a new head image. The file path goes as a file part, not into the map.
 */
public class UpdateHeadImgParams extends BaseParam {

    private String filePath;

    public UpdateHeadImgParams() {
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields and read back in the same place by the Parcel constructor;
        // a null path round-trips as null.
        dest.writeString(this.filePath);
    }

    protected UpdateHeadImgParams(Parcel in) {
        super(in);
        this.filePath = in.readString();
    }

    public static final Parcelable.Creator<UpdateHeadImgParams> CREATOR = new Parcelable.Creator<UpdateHeadImgParams>() {
        @Override
        public UpdateHeadImgParams createFromParcel(Parcel source) {
            return new UpdateHeadImgParams(source);
        }

        @Override
        public UpdateHeadImgParams[] newArray(int size) {
            return new UpdateHeadImgParams[size];
        }
    };
}
