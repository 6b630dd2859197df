/*
 * Builds a team-task creation request from name, chargerId and executors; getMap adds these three
 * keys after super.getMap() runs, and writeToParcel and the Parcel constructor move them in the
 * same order so the object can pass through a Bundle.
 */
package com.solmelio.ydrm.dao.model.params.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Creates a team task: name, charger ids and executor ids (comma-joined).
 */
public class CreatTeamTaskParams extends BaseParam {

    private String name;
    /**
     * The only field with a getter, so callers can read back the charger ids after setting them;
     * the value is sent as given, with no splitting of the comma-joined ids.
     */
    private String chargerId;
    private String executors;

    public CreatTeamTaskParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // super.getMap() runs first, then these keys are put into the inherited map; HashMap
        // stores null for any field left unset.
        super.getMap();
        map.put("name", name);
        map.put("chargerId", chargerId);
        map.put("executors", executors);
        return map;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChargerId() {
        return chargerId;
    }

    public void setChargerId(String chargerId) {
        this.chargerId = chargerId;
    }

    public void setExecutors(String executors) {
        this.executors = executors;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.chargerId);
        dest.writeString(this.executors);
    }

    protected CreatTeamTaskParams(Parcel in) {
        super(in);
        this.name = in.readString();
        this.chargerId = in.readString();
        this.executors = in.readString();
    }

    public static final Parcelable.Creator<CreatTeamTaskParams> CREATOR = new Parcelable.Creator<CreatTeamTaskParams>() {
        @Override
        public CreatTeamTaskParams createFromParcel(Parcel source) {
            return new CreatTeamTaskParams(source);
        }

        @Override
        public CreatTeamTaskParams[] newArray(int size) {
            return new CreatTeamTaskParams[size];
        }
    };
}
