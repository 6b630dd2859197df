/*
 * Builds a request map for a site and a content type and carries both fields across a Parcel. The
 * site in the map comes from the UserCache singleton when getMap runs, so the siteId field only
 * travels with the object through parcels and accessors.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;
import com.solmelio.ydrm.dao.utils.UserCache;

import java.util.HashMap;

public class ChannelListParams extends BaseParam {

    /**
     * Kept, parcelled and exposed by accessors, but getMap does not read it.
     */
    private String siteId;
    private int contentType;

    public ChannelListParams() {
    }

    @Override
    public HashMap<String,String> getMap(){
        super.getMap();
        // siteId is always taken from the cached user, not from the field
        map.put("siteId", UserCache.getInstance().getSiteId());
        // contentType defaults to 0, so an unset value is sent as "0".
        map.put("contentType",String.valueOf(contentType));
        return map;
    }
    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.siteId);
        dest.writeInt(this.contentType);
    }

    /**
     * Order mirrors writeToParcel: base fields, then the siteId string, then the contentType int.
     */
    protected ChannelListParams(Parcel in) {
        super(in);
        this.siteId = in.readString();
        this.contentType = in.readInt();
    }

    public static final Parcelable.Creator<ChannelListParams> CREATOR = new Parcelable.Creator<ChannelListParams>() {
        @Override
        public ChannelListParams createFromParcel(Parcel source) {
            return new ChannelListParams(source);
        }

        @Override
        public ChannelListParams[] newArray(int size) {
            return new ChannelListParams[size];
        }
    };
}
