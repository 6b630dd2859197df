/*
 * Collects a clue's fields, set through setters, for submission. getMap() adds ten entries to the
 * inherited map, and the Parcel methods copy the same ten values after the base data. Only
 * significance is an int, sent as decimal text; lat and lng are kept and sent as strings,
 * unparsed. The getters return title, content, sourceName and occurtime as they were set.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Saves a clue.
 */
public class SaveClueParams extends BaseParam {

    /**
     * When id is left null, the map still gets an "id" key with a null value.
     */
    private String id;
    private String title;
    private String content;
    private String sourceName;
    private String occurtime;
    private String type;
    /**
     * The one numeric field; if left unset it is sent as "0".
     */
    private int significance;
    private String address;
    /**
     * Stored as strings, so no numeric check or formatting happens before sending.
     */
    private String lat;
    private String lng;

    public SaveClueParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Runs first, so the base entries exist before these ten puts; any key clash is settled in
        // favor of this class.
        super.getMap();
        map.put("id", id);
        map.put("title", title);
        map.put("content", content);
        map.put("sourceName", sourceName);
        map.put("occurtime", occurtime);
        map.put("type", type);
        // For example, significance 3 becomes "3".
        map.put("significance", String.valueOf(significance));
        map.put("address", address);
        map.put("lat", lat);
        map.put("lng", lng);
        return map;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getOccurtime() {
        return occurtime;
    }

    public void setOccurtime(String occurtime) {
        this.occurtime = occurtime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSignificance(int significance) {
        this.significance = significance;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, title, content, sourceName, occurtime, type, significance, address,
        // lat, lng. The constructor below reads in the same sequence, and a single swap would
        // assign values to the wrong fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.sourceName);
        dest.writeString(this.occurtime);
        dest.writeString(this.type);
        dest.writeInt(this.significance);
        dest.writeString(this.address);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
    }

    /**
     * Reads back in writeToParcel's order after the base class takes its share.
     */
    protected SaveClueParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.sourceName = in.readString();
        this.occurtime = in.readString();
        this.type = in.readString();
        this.significance = in.readInt();
        this.address = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
    }

    public static final Parcelable.Creator<SaveClueParams> CREATOR = new Parcelable.Creator<SaveClueParams>() {
        @Override
        public SaveClueParams createFromParcel(Parcel source) {
            return new SaveClueParams(source);
        }

        @Override
        public SaveClueParams[] newArray(int size) {
            return new SaveClueParams[size];
        }
    };
}
