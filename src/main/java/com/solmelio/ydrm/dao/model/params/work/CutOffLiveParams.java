/*
 * Carries one id string for cutting off a live. The string is passed on as is, without being split
 * or checked. getMap and the Parcel pair both handle just this one field on top of BaseParam.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Cuts off a live (one id, or comma-joined ids of a multi-live).
 */
public class CutOffLiveParams extends BaseParam {

    private String id;

    public CutOffLiveParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // For a multi-live, a joined string such as "a,b" becomes one map value.
        map.put("id", id);
        return map;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    /**
     * Reads the id after the base fields, in the order writeToParcel writes it.
     */
    protected CutOffLiveParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Parcelable.Creator<CutOffLiveParams> CREATOR = new Parcelable.Creator<CutOffLiveParams>() {
        @Override
        public CutOffLiveParams createFromParcel(Parcel source) {
            return new CutOffLiveParams(source);
        }

        @Override
        public CutOffLiveParams[] newArray(int size) {
            return new CutOffLiveParams[size];
        }
    };
}
