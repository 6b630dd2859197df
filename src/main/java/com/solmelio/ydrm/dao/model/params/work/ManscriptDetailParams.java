package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

/**
 * Manuscript detail (also used to cancel a check).
 */
public class ManscriptDetailParams extends BaseParam {

    public ManscriptDetailParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ManscriptDetailParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ManscriptDetailParams> CREATOR = new Parcelable.Creator<ManscriptDetailParams>() {
        @Override
        public ManscriptDetailParams createFromParcel(Parcel source) {
            return new ManscriptDetailParams(source);
        }

        @Override
        public ManscriptDetailParams[] newArray(int size) {
            return new ManscriptDetailParams[size];
        }
    };
}
