/*
 * Gathers a filtered, paged list request: an int type; status, begin, end and keyword strings; and
 * page number and size. getMap() adds all seven to the inherited map, ints as decimal text. The
 * Parcel methods carry them in one fixed order after the base data. Every key is put even when
 * unset, so strings may go as null values and ints as "0".
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * One page of topics, filtered by level, status and time window.
 */
public class TopicListParams extends BaseParam {

    /**
     * An unset type is sent as "0", which cannot be told apart here from an explicit 0.
     */
    private int type;
    /**
     * Kept as a string, so it is sent as given without conversion.
     */
    private String status;
    private String begin;
    private String end;
    private String keyword;
    private int pageNum;
    private int pageSize;

    public TopicListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Base entries go first; the seven puts overwrite any same-named key.
        super.getMap();
        map.put("type", String.valueOf(type));
        map.put("status", status);
        map.put("begin", begin);
        map.put("end", end);
        map.put("keyword", keyword);
        // For example, pageNum 2 and pageSize 15 give "2" and "15".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is type, status, begin, end, keyword, pageNum, pageSize. The Parcel
        // constructor must read in this order, with ints and strings in the same slots.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeString(this.status);
        dest.writeString(this.begin);
        dest.writeString(this.end);
        dest.writeString(this.keyword);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    protected TopicListParams(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.status = in.readString();
        this.begin = in.readString();
        this.end = in.readString();
        this.keyword = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    /**
     * Lets Android rebuild a TopicListParams from a Parcel.
     */
    public static final Parcelable.Creator<TopicListParams> CREATOR = new Parcelable.Creator<TopicListParams>() {
        @Override
        public TopicListParams createFromParcel(Parcel source) {
            return new TopicListParams(source);
        }

        @Override
        public TopicListParams[] newArray(int size) {
            return new TopicListParams[size];
        }
    };
}
