/*
 * Carries a single siteId as a request parameter and through a Parcel, after the base class's own
 * entries and Parcel data.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * New-media accounts of a site.
 */
public class NewMediaNumParams extends BaseParam {

    private String siteId;

    public NewMediaNumParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Runs before the put, so siteId goes into the same inherited map; an unset siteId is put
        // as a null value, which HashMap accepts.
        super.getMap();
        map.put("siteId", siteId);
        return map;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.siteId);
    }

    /**
     * Reads the base data first, then siteId, mirroring writeToParcel.
     */
    protected NewMediaNumParams(Parcel in) {
        super(in);
        this.siteId = in.readString();
    }

    public static final Parcelable.Creator<NewMediaNumParams> CREATOR = new Parcelable.Creator<NewMediaNumParams>() {
        @Override
        public NewMediaNumParams createFromParcel(Parcel source) {
            return new NewMediaNumParams(source);
        }

        @Override
        public NewMediaNumParams[] newArray(int size) {
            return new NewMediaNumParams[size];
        }
    };
}
