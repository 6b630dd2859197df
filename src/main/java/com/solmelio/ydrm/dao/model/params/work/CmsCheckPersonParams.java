/*
 * Sends a site id and a channel id as request parameters and carries them through a Parcel. Both
 * map values come straight from the fields as the caller set them, and unset fields go out as null
 * values.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class CmsCheckPersonParams extends BaseParam {

    private String     siteId ;
    private String     channelId;

    public CmsCheckPersonParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base return value is unused; both keys are then added to the inherited map
        // unconditionally.
        super.getMap();
        map.put("siteId", siteId);
        map.put("channelId", channelId);
        return map;
    }


    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.siteId);
        dest.writeString(this.channelId);
    }

    /**
     * Reads siteId then channelId after the base fields, the order writeToParcel writes them.
     */
    protected CmsCheckPersonParams(Parcel in) {
        super(in);
        this.siteId = in.readString();
        this.channelId = in.readString();
    }

    public static final Parcelable.Creator<CmsCheckPersonParams> CREATOR = new Parcelable.Creator<CmsCheckPersonParams>() {
        @Override
        public CmsCheckPersonParams createFromParcel(Parcel source) {
            return new CmsCheckPersonParams(source);
        }

        @Override
        public CmsCheckPersonParams[] newArray(int size) {
            return new CmsCheckPersonParams[size];
        }
    };
}
