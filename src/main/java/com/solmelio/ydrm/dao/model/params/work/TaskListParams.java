/*
 * Holds a begin and end bound plus paging for a list request. getMap() adds all four to the
 * inherited map, converting the page ints to text. The Parcel methods carry them in begin, end,
 * pageNum, pageSize order. The bounds are strings passed through as given, with no parsing here.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * One page of tasks or plans in a time window.
 */
public class TaskListParams extends BaseParam {

    private String begin;
    private String end;
    private int pageNum;
    private int pageSize;

    public TaskListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("begin", begin);
        map.put("end", end);
        // pageNum 1 with pageSize 10 gives "1" and "10"; unset values send "0".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data goes first, then the four fields; the Parcel constructor reads them in this
        // same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.begin);
        dest.writeString(this.end);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    protected TaskListParams(Parcel in) {
        super(in);
        this.begin = in.readString();
        this.end = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    /**
     * The required static creator, so Android can rebuild the type.
     */
    public static final Parcelable.Creator<TaskListParams> CREATOR = new Parcelable.Creator<TaskListParams>() {
        @Override
        public TaskListParams createFromParcel(Parcel source) {
            return new TaskListParams(source);
        }

        @Override
        public TaskListParams[] newArray(int size) {
            return new TaskListParams[size];
        }
    };
}
