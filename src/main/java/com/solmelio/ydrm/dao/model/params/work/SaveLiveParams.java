/*
 * Holds a live entry's name and its start and end times as strings. getMap() adds them to the
 * inherited map, and the Parcel methods carry them after the base data in name, startTime, endTime
 * order. The times are passed through as given, not parsed.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Creates a live.
 */
public class SaveLiveParams extends BaseParam {

    private String name;
    private String startTime;
    private String endTime;

    public SaveLiveParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Its return is ignored; the three puts go into the same inherited map and replace any
        // same-named keys it set.
        super.getMap();
        map.put("name", name);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        return map;
    }

    /**
     * The getters return the stored values as set, or null if never set.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the reads in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
    }

    protected SaveLiveParams(Parcel in) {
        super(in);
        this.name = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
    }

    /**
     * Android uses this field to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<SaveLiveParams> CREATOR = new Parcelable.Creator<SaveLiveParams>() {
        @Override
        public SaveLiveParams createFromParcel(Parcel source) {
            return new SaveLiveParams(source);
        }

        @Override
        public SaveLiveParams[] newArray(int size) {
            return new SaveLiveParams[size];
        }
    };
}
