/*
 * Carries an address and a latitude/longitude pair as strings for a location report; getMap adds
 * the three keys, and the Parcel pair writes and reads them in the order addr, latitude,
 * longitude.
 */
package com.solmelio.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Reports the reporter's address and coordinates.
 */
public class UpdateReportLocationParams extends BaseParam {

    private String addr;
    /**
     * Coordinates are kept as text and sent unchanged, so the caller chooses the number format,
     * for example "30.5".
     */
    private String latitude;
    private String longitude;

    public UpdateReportLocationParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // super.getMap() runs first and its return is dropped; each key here is put even when its
        // field is null.
        super.getMap();
        map.put("addr", addr);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        return map;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.addr);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
    }

    protected UpdateReportLocationParams(Parcel in) {
        super(in);
        // The three reads must stay in the same order as the writes, or one field's value would
        // land in another.
        this.addr = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
    }

    public static final Parcelable.Creator<UpdateReportLocationParams> CREATOR = new Parcelable.Creator<UpdateReportLocationParams>() {
        @Override
        public UpdateReportLocationParams createFromParcel(Parcel source) {
            return new UpdateReportLocationParams(source);
        }

        @Override
        public UpdateReportLocationParams[] newArray(int size) {
            return new UpdateReportLocationParams[size];
        }
    };
}
