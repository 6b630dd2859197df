/*
 * Wraps one clue id for a request map and for Parcel transport. getMap adds the clueId key only
 * when the value has text, while writeToParcel always writes it after the base fields.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * <p>线索详情</p>
 */

public class ClueDetailParams extends BaseParam {
    private String clueId;

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the key out instead of
        // sending a null or blank value.
        if (!TextUtils.isEmpty(clueId)) {
            map.put("clueId", clueId);
        }

        return map;
    }

    public ClueDetailParams() {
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
     * Read order matches writeToParcel: base fields, then clueId.
     */
    protected ClueDetailParams(Parcel in) {
        super(in);
        this.clueId = in.readString();
    }

    public static final Parcelable.Creator<ClueDetailParams> CREATOR = new Parcelable.Creator<ClueDetailParams>() {
        @Override
        public ClueDetailParams createFromParcel(Parcel source) {
            return new ClueDetailParams(source);
        }

        @Override
        public ClueDetailParams[] newArray(int size) {
            return new ClueDetailParams[size];
        }
    };
}
