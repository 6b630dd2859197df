/*
 * Adds nothing to BaseParam: the request map comes from the inherited getMap, and the Parcel holds
 * only base data. The overrides of writeToParcel and the Parcel constructor only call super, and
 * CREATOR builds instances and arrays for Android.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

/**
 * Issue records of a manuscript.
 */
public class IssueRecordParams extends BaseParam {

    public IssueRecordParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected IssueRecordParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<IssueRecordParams> CREATOR = new Parcelable.Creator<IssueRecordParams>() {
        @Override
        public IssueRecordParams createFromParcel(Parcel source) {
            return new IssueRecordParams(source);
        }

        // newArray returns an array of nulls of the requested size.
        @Override
        public IssueRecordParams[] newArray(int size) {
            return new IssueRecordParams[size];
        }
    };
}
