/*
 * Adds no fields to the base request: its Parcel code forwards to the base class only, and
 * getMap() is inherited unchanged.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

/**
 * Pass-on records.
 */
public class PassOnParams extends BaseParam {

    public PassOnParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // There is nothing of its own to write, and the Parcel constructor likewise reads only
        // base data.
        super.writeToParcel(dest, flags);
    }

    protected PassOnParams(Parcel in) {
        super(in);
    }

    /**
     * Lets Android recreate a PassOnParams, not a plain base object, from a Parcel.
     */
    public static final Parcelable.Creator<PassOnParams> CREATOR = new Parcelable.Creator<PassOnParams>() {
        @Override
        public PassOnParams createFromParcel(Parcel source) {
            return new PassOnParams(source);
        }

        @Override
        public PassOnParams[] newArray(int size) {
            return new PassOnParams[size];
        }
    };
}
