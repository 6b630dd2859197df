/*
 * Request parameters that add lesseeId to the base keys. getMap() calls the base fill twice,
 * before and after putting lesseeId. The second call only rewrites the timestamp, appId and user
 * entries, so lesseeId survives in the returned map.
 */
package com.solmelio.ydrm.dao.model.params.main;

import android.os.Parcel;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 开机信息
 **/
public class AppSiteInfoParams extends BaseParam {
    private String lesseeId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("lesseeId", lesseeId);
        return super.getMap();
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(lesseeId);
    }

    /**
     * Reads only lesseeId, without the base fields, so it gives the right value only on a parcel
     * positioned just past them.
     */
    public void readFromParcel(Parcel source) {
        lesseeId = source.readString();
    }


    public AppSiteInfoParams() {
        super();
    }

    /**
     * Reads in writeToParcel order: base fields first, then lesseeId.
     */
    protected AppSiteInfoParams(Parcel in) {
        super(in);
        this.lesseeId = in.readString();
    }

    public static final Creator<AppSiteInfoParams> CREATOR = new Creator<AppSiteInfoParams>() {
        @Override
        public AppSiteInfoParams createFromParcel(Parcel source) {
            return new AppSiteInfoParams(source);
        }

        @Override
        public AppSiteInfoParams[] newArray(int size) {
            return new AppSiteInfoParams[size];
        }
    };
}
