/*
 * Declares no fields beyond BaseParam's, and getMap is inherited unchanged. writeToParcel and the
 * Parcel constructor only pass through to the base class, and CREATOR lets Android recreate the
 * object from a Parcel.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

/**
 * Issues a manuscript.
 */
public class IssueManusParams extends BaseParam {

    public IssueManusParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected IssueManusParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<IssueManusParams> CREATOR = new Parcelable.Creator<IssueManusParams>() {
        @Override
        public IssueManusParams createFromParcel(Parcel source) {
            return new IssueManusParams(source);
        }

        @Override
        public IssueManusParams[] newArray(int size) {
            return new IssueManusParams[size];
        }
    };
}
