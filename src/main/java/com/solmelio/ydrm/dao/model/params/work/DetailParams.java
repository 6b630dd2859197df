package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

/**
 * Content detail.
 */
public class DetailParams extends BaseParam {

    public DetailParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected DetailParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<DetailParams> CREATOR = new Parcelable.Creator<DetailParams>() {
        @Override
        public DetailParams createFromParcel(Parcel source) {
            return new DetailParams(source);
        }

        @Override
        public DetailParams[] newArray(int size) {
            return new DetailParams[size];
        }
    };
}
