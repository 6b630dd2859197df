/*
 * Carries one manuscript id, which getMap sends as "id" and the Parcel pair stores after the base
 * fields. The code works the same way for a detail request or for cancelling a check. It has a
 * getter and a setter for the id, and CREATOR rebuilds it from a Parcel.
 */
package com.solmelio.ydrm.dao.model.params.work;

import java.util.HashMap;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

/**
 * Manuscript detail (also used to cancel a check).
 */
public class ManscriptDetailParams extends BaseParam {

    /**
     * The manuscript's (content's) id, sent as "id".
     */
    private String id;

    public ManscriptDetailParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base getMap runs first; its return value is unused, and the inherited map is
        // returned instead.
        super.getMap();
        map.put("id", id);
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    /**
     * Reads the id after the base class's fields, mirroring writeToParcel.
     */
    protected ManscriptDetailParams(Parcel in) {
        super(in);
        this.id = in.readString();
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
