/*
 * Turns one clue id string into a request map and a Parcel. The value is parcelled whether or not
 * it is empty, but getMap adds it only when it has text.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * <p>删除线索</p>
 */

public class ClueDetailDeleteParams extends BaseParam {

    private String clueId;//clueIds

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Null or empty ids skip the key entirely: clueId "" leaves only the base entries, while
        // clueId "7" adds clueIds -> "7".
        if (!TextUtils.isEmpty(clueId)) {
            map.put("clueIds", clueId);
        }

        return map;
    }

    public ClueDetailDeleteParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.clueId);
    }

    /**
     * Reads clueId after the base fields, matching writeToParcel.
     */
    protected ClueDetailDeleteParams(Parcel in) {
        super(in);
        this.clueId = in.readString();
    }

    public static final Parcelable.Creator<ClueDetailDeleteParams> CREATOR = new Parcelable.Creator<ClueDetailDeleteParams>() {
        @Override
        public ClueDetailDeleteParams createFromParcel(Parcel source) {
            return new ClueDetailDeleteParams(source);
        }

        @Override
        public ClueDetailDeleteParams[] newArray(int size) {
            return new ClueDetailDeleteParams[size];
        }
    };
}
