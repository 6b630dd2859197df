/*
 * Holds an id with paging. getMap() adds the id as given and the page ints as decimal text to the
 * inherited map. The Parcel methods copy id, pageNum and pageSize in that order after the base
 * data.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * One page of a topic's interview tasks.
 */
public class TopicInterviewParams extends BaseParam {

    private String id;
    private int pageNum;
    /**
     * With pageNum and pageSize both unset, the map carries "0" for each.
     */
    private int pageSize;

    public TopicInterviewParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Runs first, so its entries are in the map before these three are added or replaced.
        super.getMap();
        map.put("id", id);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the reads in the Parcel constructor, because Parcel
        // values carry no names.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    protected TopicInterviewParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    /**
     * The required creator; newArray returns an array of null slots.
     */
    public static final Parcelable.Creator<TopicInterviewParams> CREATOR = new Parcelable.Creator<TopicInterviewParams>() {
        @Override
        public TopicInterviewParams createFromParcel(Parcel source) {
            return new TopicInterviewParams(source);
        }

        @Override
        public TopicInterviewParams[] newArray(int size) {
            return new TopicInterviewParams[size];
        }
    };
}
