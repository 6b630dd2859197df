/*
 * Holds the begin and end of a time window as strings; getMap adds them after super.getMap() runs,
 * and the Parcel pair moves them in the same order.
 */
package com.solmelio.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Sets the daily location-report time window. userId is the base field.
 */
public class UserSetLocationTimeParams extends BaseParam {

    /**
     * Both bounds are plain strings passed through unchanged; nothing here parses them or checks
     * that begin comes before end, so the caller sets the format.
     */
    private String beginStr;
    private String endStr;

    public UserSetLocationTimeParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("beginStr", beginStr);
        map.put("endStr", endStr);
        return map;
    }

    public void setBeginStr(String beginStr) {
        this.beginStr = beginStr;
    }

    public void setEndStr(String endStr) {
        this.endStr = endStr;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // beginStr is written before endStr, and the constructor reads them in that order;
        // swapping either side would swap the ends of the window.
        dest.writeString(this.beginStr);
        dest.writeString(this.endStr);
    }

    protected UserSetLocationTimeParams(Parcel in) {
        super(in);
        this.beginStr = in.readString();
        this.endStr = in.readString();
    }

    public static final Parcelable.Creator<UserSetLocationTimeParams> CREATOR = new Parcelable.Creator<UserSetLocationTimeParams>() {
        @Override
        public UserSetLocationTimeParams createFromParcel(Parcel source) {
            return new UserSetLocationTimeParams(source);
        }

        @Override
        public UserSetLocationTimeParams[] newArray(int size) {
            return new UserSetLocationTimeParams[size];
        }
    };
}
