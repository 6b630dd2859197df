/*
 * Request parameters that update one live by id with a new name and start and end times. All four
 * values travel as plain strings through getMap() and the parcel. writeToParcel and the Parcel
 * constructor mirror each other field for field after the base class state.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Updates a live.
 */
public class UpdateLiveParams extends BaseParam {

    private String id;
    private String name;
    /**
     * Time text is passed through untouched; no format is checked here.
     */
    private String startTime;
    private String endTime;

    public UpdateLiveParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Adds to the inherited map after the base call. A null field is stored as a null value,
        // since HashMap accepts nulls.
        super.getMap();
        map.put("id", id);
        map.put("name", name);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        return map;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, name, startTime, endTime must match the reads in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
    }

    protected UpdateLiveParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.name = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
    }

    public static final Parcelable.Creator<UpdateLiveParams> CREATOR = new Parcelable.Creator<UpdateLiveParams>() {
        @Override
        public UpdateLiveParams createFromParcel(Parcel source) {
            return new UpdateLiveParams(source);
        }

        @Override
        public UpdateLiveParams[] newArray(int size) {
            return new UpdateLiveParams[size];
        }
    };
}
