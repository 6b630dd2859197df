/*
 * Adds nothing to the base request: getMap() is inherited, and the Parcel methods pass through to
 * the base class.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

/**
 * Share list.
 */
public class ShareParams extends BaseParam {

    public ShareParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With no fields of its own, writing and reading only base data keeps both sides in step.
        super.writeToParcel(dest, flags);
    }

    protected ShareParams(Parcel in) {
        super(in);
    }

    /**
     * Keeps the concrete ShareParams type across a Parcel round trip.
     */
    public static final Parcelable.Creator<ShareParams> CREATOR = new Parcelable.Creator<ShareParams>() {
        @Override
        public ShareParams createFromParcel(Parcel source) {
            return new ShareParams(source);
        }

        @Override
        public ShareParams[] newArray(int size) {
            return new ShareParams[size];
        }
    };
}
