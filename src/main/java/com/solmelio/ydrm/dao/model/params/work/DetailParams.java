/*
 * Carries one content id for a detail request. getMap sends it as "id", and writeToParcel writes
 * it to a Parcel after the base fields. It exposes a getter and a setter for the id, and CREATOR
 * rebuilds it from a Parcel through the protected constructor.
 */
package com.solmelio.ydrm.dao.model.params.work;

import java.util.HashMap;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

/**
 * Content detail.
 */
public class DetailParams extends BaseParam {

    /**
     * The manuscript's (content's) id, sent as "id".
     */
    private String id;

    public DetailParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base getMap result is discarded. The entry is written into the inherited map field,
        // and that field is returned.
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
     * Reads the id after the base fields, matching writeToParcel.
     */
    protected DetailParams(Parcel in) {
        super(in);
        this.id = in.readString();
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
