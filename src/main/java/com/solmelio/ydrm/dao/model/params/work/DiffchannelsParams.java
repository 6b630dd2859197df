/*
 * Wraps a single sourceId as request parameters. getMap adds it under the key sourceId before
 * handing off to the superclass's getMap, and the Parcel methods carry it after the superclass's
 * own data.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * @Description: 固定栏目的记录路径栏目
 */

public class DiffchannelsParams extends BaseParam {
    /**
     * sourceId : 8107720328932490
     */

    private String sourceId;

    /**
     * The put happens before super.getMap(), so the superclass's map logic already sees the
     * sourceId entry. A null sourceId is stored as a null value.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("sourceId", sourceId);
        return super.getMap();
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.sourceId);
    }

    public DiffchannelsParams() {
    }

    /**
     * Reads in the order writeToParcel wrote: the superclass part first, then sourceId.
     */
    protected DiffchannelsParams(Parcel in) {
        super(in);
        this.sourceId = in.readString();
    }

    public static final Parcelable.Creator<DiffchannelsParams> CREATOR = new Parcelable.Creator<DiffchannelsParams>() {
        @Override
        public DiffchannelsParams createFromParcel(Parcel source) {
            return new DiffchannelsParams(source);
        }

        @Override
        public DiffchannelsParams[] newArray(int size) {
            return new DiffchannelsParams[size];
        }
    };
}
