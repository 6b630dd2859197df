/*
 * Holds the filters for a paged content query: a state code, site and channel ids, the content
 * flag, and page number and size. getMap writes each into the inherited request map as a string.
 * writeToParcel and the Parcel constructor move all six fields in one shared order after the base
 * class's data.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * One page of content (express or content manuscripts). content tells the two lists apart.
 */
public class ContentListParams extends BaseParam {

    private int state;
    private String siteId;
    private String channelId;
    private boolean content;
    private int pageNum;
    private int pageSize;

    public ContentListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // state, pageNum and pageSize are ints, so unset ones are sent as "0".
        map.put("state", String.valueOf(state));
        // Unset site or channel ids go in as null values.
        map.put("siteId", siteId);
        map.put("channelId", channelId);
        // String.valueOf turns the flag into "true" or "false". It is always sent, and it is false
        // by default.
        map.put("content", String.valueOf(content));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setContent(boolean content) {
        this.content = content;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.state);
        dest.writeString(this.siteId);
        dest.writeString(this.channelId);
        // The flag travels as byte 1 or 0.
        dest.writeByte(this.content ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    protected ContentListParams(Parcel in) {
        super(in);
        this.state = in.readInt();
        this.siteId = in.readString();
        this.channelId = in.readString();
        // Any nonzero byte reads back as true. The fields are read in exactly the order
        // writeToParcel wrote them.
        this.content = in.readByte() != 0;
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<ContentListParams> CREATOR = new Parcelable.Creator<ContentListParams>() {
        @Override
        public ContentListParams createFromParcel(Parcel source) {
            return new ContentListParams(source);
        }

        @Override
        public ContentListParams[] newArray(int size) {
            return new ContentListParams[size];
        }
    };
}
