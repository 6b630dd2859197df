/*
 * Sends one int type as a request parameter and through a Parcel, on top of the base data.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Remaining connect time of a type (1 audio, 2 video).
 */
public class ResidueParams extends BaseParam {

    private int type;

    public ResidueParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The int becomes text, so type 2 becomes "2"; if setType is never called, the value sent
        // is "0".
        map.put("type", String.valueOf(type));
        return map;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
    }

    /**
     * Base data is read first, then the single int, matching writeToParcel.
     */
    protected ResidueParams(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<ResidueParams> CREATOR = new Parcelable.Creator<ResidueParams>() {
        @Override
        public ResidueParams createFromParcel(Parcel source) {
            return new ResidueParams(source);
        }

        @Override
        public ResidueParams[] newArray(int size) {
            return new ResidueParams[size];
        }
    };
}
