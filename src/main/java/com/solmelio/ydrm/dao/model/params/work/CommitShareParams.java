/*
 * Adds no fields of its own to BaseParam, so the request map and the parcelled data are exactly
 * the base class's. The overridden writeToParcel and Parcel constructor only delegate, and CREATOR
 * lets Android rebuild the object from a Parcel.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

/**
 * Commits a share.
 */
public class CommitShareParams extends BaseParam {

    public CommitShareParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CommitShareParams(Parcel in) {
        super(in);
    }

    /**
     * createFromParcel hands the Parcel to the protected constructor, which reads only base data.
     */
    public static final Parcelable.Creator<CommitShareParams> CREATOR = new Parcelable.Creator<CommitShareParams>() {
        @Override
        public CommitShareParams createFromParcel(Parcel source) {
            return new CommitShareParams(source);
        }

        @Override
        public CommitShareParams[] newArray(int size) {
            return new CommitShareParams[size];
        }
    };
}
