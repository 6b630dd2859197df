/*
 * Adds no fields to BaseParam, so its map and parcel content are exactly BaseParam's; CREATOR
 * rebuilds it through the protected Parcel constructor.
 */
package com.solmelio.ydrm.dao.model.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request with only the base entries (timestamp, appId, userId, token).
 */
public class CommonParam extends BaseParam {

    public CommonParam() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The override only delegates; any field added later must be written here after super and
        // read in the same order in the Parcel constructor.
        super.writeToParcel(dest, flags);
    }

    protected CommonParam(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CommonParam> CREATOR = new Parcelable.Creator<CommonParam>() {
        @Override
        public CommonParam createFromParcel(Parcel source) {
            return new CommonParam(source);
        }

        @Override
        public CommonParam[] newArray(int size) {
            return new CommonParam[size];
        }
    };
}
