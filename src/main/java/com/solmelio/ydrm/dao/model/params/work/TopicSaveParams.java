/*
 * Collects a topic's fields for saving. Setters fill fourteen values, getMap() adds each to the
 * inherited map under its field name, and writeToParcel with the protected constructor copies them
 * in one fixed order after the base data. Ten are strings passed through as given, and type,
 * isShare, isTask and state are ints sent as decimal text. Getters return title, deptId,
 * chargerId, begintime and endtime as set.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Saves a topic; param holds the task as JSON.
 */
public class TopicSaveParams extends BaseParam {

    /**
     * Left null when unset; the "id" key is still sent, with a null value.
     */
    private String id;
    private String title;
    private String description;
    private String deptId;
    private String deptName;
    private String chargerId;
    private String chargerName;
    private String begintime;
    private String endtime;
    private int type;
    /**
     * isShare and isTask are plain ints, not booleans. Whatever number is set, such as 1, is sent
     * as its text "1", and unset ones as "0".
     */
    private int isShare;
    private int isTask;
    private int state;
    private String param;

    public TopicSaveParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Called first, so its entries are present; the fourteen puts replace any same-named ones.
        super.getMap();
        map.put("id", id);
        map.put("title", title);
        map.put("description", description);
        map.put("deptId", deptId);
        map.put("deptName", deptName);
        map.put("chargerId", chargerId);
        map.put("chargerName", chargerName);
        map.put("begintime", begintime);
        map.put("endtime", endtime);
        map.put("type", String.valueOf(type));
        map.put("isShare", String.valueOf(isShare));
        map.put("isTask", String.valueOf(isTask));
        map.put("state", String.valueOf(state));
        // Sent as a single string value, neither built nor parsed in this class.
        map.put("param", param);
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

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The getters return stored values unchanged, or null for strings never set.
     */
    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getChargerId() {
        return chargerId;
    }

    public void setChargerId(String chargerId) {
        this.chargerId = chargerId;
    }

    public void setChargerName(String chargerName) {
        this.chargerName = chargerName;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public void setIsTask(int isTask) {
        this.isTask = isTask;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setParam(String param) {
        this.param = param;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fourteen values follow the base data: nine strings, four ints, then param. The Parcel
        // constructor reads the same sequence, so a new field must be added at the same position
        // on both sides.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.deptId);
        dest.writeString(this.deptName);
        dest.writeString(this.chargerId);
        dest.writeString(this.chargerName);
        dest.writeString(this.begintime);
        dest.writeString(this.endtime);
        dest.writeInt(this.type);
        dest.writeInt(this.isShare);
        dest.writeInt(this.isTask);
        dest.writeInt(this.state);
        dest.writeString(this.param);
    }

    /**
     * Mirrors writeToParcel slot for slot after the base class reads its part.
     */
    protected TopicSaveParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.deptId = in.readString();
        this.deptName = in.readString();
        this.chargerId = in.readString();
        this.chargerName = in.readString();
        this.begintime = in.readString();
        this.endtime = in.readString();
        this.type = in.readInt();
        this.isShare = in.readInt();
        this.isTask = in.readInt();
        this.state = in.readInt();
        this.param = in.readString();
    }

    /**
     * Android calls createFromParcel on this field to rebuild the object.
     */
    public static final Parcelable.Creator<TopicSaveParams> CREATOR = new Parcelable.Creator<TopicSaveParams>() {
        @Override
        public TopicSaveParams createFromParcel(Parcel source) {
            return new TopicSaveParams(source);
        }

        @Override
        public TopicSaveParams[] newArray(int size) {
            return new TopicSaveParams[size];
        }
    };
}
