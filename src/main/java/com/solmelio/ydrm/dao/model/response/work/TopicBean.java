/*
 * Holds a topic's id, title, begin and end times, type and state, all as strings with getters
 * only. After the base response fields, the six strings are parcelled in a fixed order that the
 * Parcel constructor follows exactly.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 选题
 */
public class TopicBean extends BaseResponse {

    private String id;
    private String title;
    /**
     * begintime and endtime are kept as unparsed strings; nothing here parses or compares them.
     */
    private String begintime;
    private String endtime;
    /**
     * topicsType and topicsState are also kept as strings rather than numbers, so their values
     * pass through unchanged.
     */
    private String topicsType;
    private String topicsState;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBegintime() {
        return begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getTopicsType() {
        return topicsType;
    }

    public String getTopicsState() {
        return topicsState;
    }

    public TopicBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.begintime);
        dest.writeString(this.endtime);
        dest.writeString(this.topicsType);
        dest.writeString(this.topicsState);
    }

    protected TopicBean(Parcel in) {
        // super(in) runs first because writeToParcel puts the base fields at the front.
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.begintime = in.readString();
        this.endtime = in.readString();
        this.topicsType = in.readString();
        this.topicsState = in.readString();
    }

    public static final Parcelable.Creator<TopicBean> CREATOR = new Parcelable.Creator<TopicBean>() {
        @Override
        public TopicBean createFromParcel(Parcel source) {
            return new TopicBean(source);
        }

        @Override
        public TopicBean[] newArray(int size) {
            return new TopicBean[size];
        }
    };
}
