/*
 * Holds two int flags, isNewMedia and isRmcb, on top of the BaseResponse fields and passes them
 * through a Parcel. writeToParcel writes the base part, then isNewMedia, then isRmcb; the Parcel
 * constructor reads in the same order, so the two ints must not be swapped in only one of the two
 * methods.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

public class OperationInfo extends BaseResponse {
    private int isNewMedia;
    private int isRmcb;

    public int getIsNewMedia() {
        return isNewMedia;
    }

    public void setIsNewMedia(int isNewMedia) {
        this.isNewMedia = isNewMedia;
    }

    public int getIsRmcb() {
        return isRmcb;
    }

    public void setIsRmcb(int isRmcb) {
        this.isRmcb = isRmcb;
    }
	/* ------------序列化流程----------------- */

    @Override
    public int describeContents() {
        // Zero says the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isNewMedia);
        dest.writeInt(this.isRmcb);
    }

    public OperationInfo() {
    }

    protected OperationInfo(Parcel in) {
        super(in);
        // Both values are ints, so a swap would not fail at read time; the values would simply
        // trade places.
        this.isNewMedia = in.readInt();
        this.isRmcb = in.readInt();
    }

    public static final Parcelable.Creator<OperationInfo> CREATOR = new Parcelable.Creator<OperationInfo>() {
        @Override
        public OperationInfo createFromParcel(Parcel source) {
            return new OperationInfo(source);
        }

        @Override
        public OperationInfo[] newArray(int size) {
            return new OperationInfo[size];
        }
    };
}
