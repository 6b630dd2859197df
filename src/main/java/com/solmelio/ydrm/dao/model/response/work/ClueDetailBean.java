/*
 * Holds the full detail of a clue: ten strings, one int and a list of ClueAttachBean. It
 * implements Parcelable directly rather than extending BaseResponse, so its parcel has no base
 * part and starts with id. The attachment list is written last and rebuilt through
 * ClueAttachBean.CREATOR.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 线索详情
 */
public class ClueDetailBean implements Parcelable {

    private String id;
    private String title;
    private String createtime;
    private String type;
    private String content;
    private String address;
    /**
     * lat and lng are kept and parcelled as strings; no numeric conversion happens here.
     */
    private String lat;
    private String lng;
    private String occurtime;
    private int significance;
    private String sourceName;
    private List<ClueAttachBean> attaches;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getOccurtime() {
        return occurtime;
    }

    public int getSignificance() {
        return significance;
    }

    public String getSourceName() {
        return sourceName;
    }

    public List<ClueAttachBean> getAttaches() {
        return attaches;
    }

    public ClueDetailBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order id, title, createtime, type, content, address, lat, lng, occurtime,
        // significance, sourceName, attaches.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.createtime);
        dest.writeString(this.type);
        dest.writeString(this.content);
        dest.writeString(this.address);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.occurtime);
        // significance is the only int, placed between occurtime and sourceName, and must keep
        // this position in both methods.
        dest.writeInt(this.significance);
        dest.writeString(this.sourceName);
        // Writes a count, then each attachment's own writeToParcel output; a null list is written
        // as -1.
        dest.writeTypedList(this.attaches);
    }

    /**
     * With no superclass part, reading starts straight at id.
     */
    protected ClueDetailBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.createtime = in.readString();
        this.type = in.readString();
        this.content = in.readString();
        this.address = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
        this.occurtime = in.readString();
        this.significance = in.readInt();
        this.sourceName = in.readString();
        // Calls ClueAttachBean.CREATOR once per stored element; for example, a count of 2 gives a
        // two-element ArrayList, and -1 gives null.
        this.attaches = in.createTypedArrayList(ClueAttachBean.CREATOR);
    }

    public static final Parcelable.Creator<ClueDetailBean> CREATOR = new Parcelable.Creator<ClueDetailBean>() {
        @Override
        public ClueDetailBean createFromParcel(Parcel source) {
            return new ClueDetailBean(source);
        }

        @Override
        public ClueDetailBean[] newArray(int size) {
            return new ClueDetailBean[size];
        }
    };
}
