/*
 * Read-only distribution record: id, name, column name, creator and time, all kept as strings and
 * exposed through getters. It parcels its BaseResponse part first and then the five strings, and
 * the Parcel constructor reads them back in that order.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 分发记录, status 为分发状态
 */
public class DispenseRecordBean extends BaseResponse {

    private String id;
    private String name;
    private String columnName;
    private String creator;
    /**
     * The time is kept as a raw string. Nothing here parses or formats it, so any display format
     * is up to the caller.
     */
    private String time;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getCreator() {
        return creator;
    }

    public String getTime() {
        return time;
    }

    public DispenseRecordBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.columnName);
        dest.writeString(this.creator);
        dest.writeString(this.time);
    }

    /**
     * super(in) must run first to consume the superclass data before the five strings.
     */
    protected DispenseRecordBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.name = in.readString();
        this.columnName = in.readString();
        this.creator = in.readString();
        this.time = in.readString();
    }

    public static final Parcelable.Creator<DispenseRecordBean> CREATOR = new Parcelable.Creator<DispenseRecordBean>() {
        @Override
        public DispenseRecordBean createFromParcel(Parcel source) {
            return new DispenseRecordBean(source);
        }

        @Override
        public DispenseRecordBean[] newArray(int size) {
            return new DispenseRecordBean[size];
        }
    };
}
