/*
 * Carries the single id of a live for a check on whether it can be pushed. getMap turns it into a
 * request map, and writeToParcel with the Parcel constructor turns it into an Android Parcel, both
 * keeping the same field order.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Asks whether a live can be pushed.
 */
public class CheckCanLiveParams extends BaseParam {

    private String id;

    public CheckCanLiveParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base class's getMap runs first and its return value is ignored. The id is added to
        // the inherited map field, and that field is what gets returned.
        super.getMap();
        // An unset id is put as a null value, which HashMap accepts.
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
     * Reads the base fields first and then the id, mirroring writeToParcel. A new field must be
     * added at the same position in both.
     */
    protected CheckCanLiveParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Parcelable.Creator<CheckCanLiveParams> CREATOR = new Parcelable.Creator<CheckCanLiveParams>() {
        @Override
        public CheckCanLiveParams createFromParcel(Parcel source) {
            return new CheckCanLiveParams(source);
        }

        @Override
        public CheckCanLiveParams[] newArray(int size) {
            return new CheckCanLiveParams[size];
        }
    };
}
