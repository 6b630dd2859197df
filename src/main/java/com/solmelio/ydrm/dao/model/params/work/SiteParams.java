/*
 * Sends one lesseeId as a request parameter and carries it through a Parcel after the base data.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Site info of a lessee.
 */
public class SiteParams extends BaseParam {

    private String lesseeId;

    public SiteParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Base entries come first. The lesseeId put replaces any same-named key from them, and a
        // null id is stored as a null value.
        super.getMap();
        map.put("lesseeId", lesseeId);
        return map;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.lesseeId);
    }

    /**
     * Reads the base part, then lesseeId, matching writeToParcel.
     */
    protected SiteParams(Parcel in) {
        super(in);
        this.lesseeId = in.readString();
    }

    public static final Parcelable.Creator<SiteParams> CREATOR = new Parcelable.Creator<SiteParams>() {
        @Override
        public SiteParams createFromParcel(Parcel source) {
            return new SiteParams(source);
        }

        @Override
        public SiteParams[] newArray(int size) {
            return new SiteParams[size];
        }
    };
}
