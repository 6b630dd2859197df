/*
 * Has no fields of its own, so its request map and Parcel data are only what BaseParam provides.
 * writeToParcel and the Parcel constructor just delegate to the base class, and CREATOR rebuilds
 * an instance through that constructor.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

/**
 * Issues a manuscript to the CMS.
 */
public class IssueManusCmsParams extends BaseParam {

    public IssueManusCmsParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected IssueManusCmsParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<IssueManusCmsParams> CREATOR = new Parcelable.Creator<IssueManusCmsParams>() {
        @Override
        public IssueManusCmsParams createFromParcel(Parcel source) {
            return new IssueManusCmsParams(source);
        }

        @Override
        public IssueManusCmsParams[] newArray(int size) {
            return new IssueManusCmsParams[size];
        }
    };
}
