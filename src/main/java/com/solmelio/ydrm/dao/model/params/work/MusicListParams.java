/*
 * Has no fields beyond BaseParam, so the map and Parcel contents are the base class's alone.
 * writeToParcel and the Parcel constructor only call super, and CREATOR lets Android rebuild an
 * instance.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

/**
 * Media/music list queries.
 */
public class MusicListParams extends BaseParam {

    public MusicListParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected MusicListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MusicListParams> CREATOR = new Parcelable.Creator<MusicListParams>() {
        @Override
        public MusicListParams createFromParcel(Parcel source) {
            return new MusicListParams(source);
        }

        @Override
        public MusicListParams[] newArray(int size) {
            return new MusicListParams[size];
        }
    };
}
