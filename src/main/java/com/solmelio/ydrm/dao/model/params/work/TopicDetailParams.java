/*
 * Sends an id and a clueId as request parameters and through a Parcel, after the base data. Both
 * keys are always put, so either one that was never set goes as a null value.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Topic detail, or a new topic from a clue.
 */
public class TopicDetailParams extends BaseParam {

    private String id;
    private String clueId;

    public TopicDetailParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Called first; the two puts then replace any same-named base entries.
        super.getMap();
        map.put("id", id);
        map.put("clueId", clueId);
        return map;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id comes before clueId, mirrored by the Parcel constructor; swapping either side would
        // exchange the two values.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.clueId);
    }

    protected TopicDetailParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.clueId = in.readString();
    }

    /**
     * Android uses this to create instances from a Parcel.
     */
    public static final Parcelable.Creator<TopicDetailParams> CREATOR = new Parcelable.Creator<TopicDetailParams>() {
        @Override
        public TopicDetailParams createFromParcel(Parcel source) {
            return new TopicDetailParams(source);
        }

        @Override
        public TopicDetailParams[] newArray(int size) {
            return new TopicDetailParams[size];
        }
    };
}
