/*
 * Collects the fields of a news manuscript for submission. Setters fill them, and getMap() renders
 * each as a string entry in the inherited map. writeToParcel and the protected Parcel constructor
 * copy them across Android components in one fixed order. Int fields are sent as decimal text and
 * string fields as they are, null included.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Publishes a news manuscript.
 */
public class NewsParams extends BaseParam {

    private String title;
    private String content;
    /**
     * The int fields (type, channel, pub, operate) default to 0, so any left unset are still sent
     * as "0" rather than omitted.
     */
    private int type;
    private String relationFileArr;
    private int channel;
    private int pub;
    private String picListArr;
    private int operate;
    private String approve;
    private String org;

    public NewsParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Base entries are placed first; the ten keys below overwrite any same-named key it put.
        super.getMap();
        map.put("title", title);
        map.put("content", content);
        map.put("type", String.valueOf(type));
        // Passed through as a ready-made string; no list is built or joined here.
        map.put("relationFileArr", relationFileArr);
        map.put("channel", String.valueOf(channel));
        map.put("pub", String.valueOf(pub));
        map.put("picListArr", picListArr);
        map.put("operate", String.valueOf(operate));
        map.put("approve", approve);
        map.put("org", org);
        return map;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRelationFileArr(String relationFileArr) {
        this.relationFileArr = relationFileArr;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setPub(int pub) {
        this.pub = pub;
    }

    public void setPicListArr(String picListArr) {
        this.picListArr = picListArr;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (title, content, type, relationFileArr, channel, pub, picListArr,
        // operate, approve, org) must match the reads in the Parcel constructor, because a Parcel
        // stores values by position and keeps no field names.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.type);
        dest.writeString(this.relationFileArr);
        dest.writeInt(this.channel);
        dest.writeInt(this.pub);
        dest.writeString(this.picListArr);
        dest.writeInt(this.operate);
        dest.writeString(this.approve);
        dest.writeString(this.org);
    }

    /**
     * Restores the fields in the order writeToParcel wrote them, after the base class reads its
     * part.
     */
    protected NewsParams(Parcel in) {
        super(in);
        this.title = in.readString();
        this.content = in.readString();
        this.type = in.readInt();
        this.relationFileArr = in.readString();
        this.channel = in.readInt();
        this.pub = in.readInt();
        this.picListArr = in.readString();
        this.operate = in.readInt();
        this.approve = in.readString();
        this.org = in.readString();
    }

    /**
     * Android requires this for Parcelable types. createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<NewsParams> CREATOR = new Parcelable.Creator<NewsParams>() {
        @Override
        public NewsParams createFromParcel(Parcel source) {
            return new NewsParams(source);
        }

        @Override
        public NewsParams[] newArray(int size) {
            return new NewsParams[size];
        }
    };
}
