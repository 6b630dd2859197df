/*
 * Wraps a contentIds string as request parameters. getMap puts it into the inherited map and then
 * returns the superclass's getMap result. The Parcel methods carry it after the superclass data.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * @Description: 稿件
 */

public class MaunsCheckParams extends BaseParam {

    /**
     * contentIds : 1271406376988897280
     */

    private String contentIds;

    /**
     * The entry is put first, so the superclass's map handling runs afterwards and decides the
     * final map. A null contentIds is stored as a null value.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("contentIds", contentIds);
        return super.getMap();
    }

    public String getContentIds() {
        return contentIds;
    }

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentIds);
    }

    public MaunsCheckParams() {
    }

    /**
     * Reads the superclass data first and then contentIds, in the order writeToParcel wrote them.
     */
    protected MaunsCheckParams(Parcel in) {
        super(in);
        this.contentIds = in.readString();
    }

    public static final Parcelable.Creator<MaunsCheckParams> CREATOR = new Parcelable.Creator<MaunsCheckParams>() {
        @Override
        public MaunsCheckParams createFromParcel(Parcel source) {
            return new MaunsCheckParams(source);
        }

        @Override
        public MaunsCheckParams[] newArray(int size) {
            return new MaunsCheckParams[size];
        }
    };
}
