/*
 * Request parameters for a version query. getMap() adds version and a terminalType key to the base
 * keys and returns the map after a second base fill, which leaves those two entries intact. The
 * map's terminalType is always the string "1", independent of the terminalType field, which serves
 * only the getter and parceling.
 */
package com.solmelio.ydrm.dao.model.params.main;

import android.os.Parcel;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 版本请求参数
 **/
public class AppVersionParams extends BaseParam {
    private String version;//版本号
    private int terminalType;//终端类型

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("version", version);
        map.put("terminalType", String.valueOf(1));
        return super.getMap();
    }


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public AppVersionParams() {
        super();
    }

    /**
     * Private, so instances come from a parcel only through CREATOR; reads base fields, then
     * version, then terminalType, matching writeToParcel.
     */
    private AppVersionParams(Parcel in) {
        super(in);
        this.version = in.readString();
        this.terminalType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.version);
        dest.writeInt(this.terminalType);
    }

    public static final Creator<AppVersionParams> CREATOR = new Creator<AppVersionParams>() {
        @Override
        public AppVersionParams createFromParcel(Parcel source) {
            return new AppVersionParams(source);
        }

        @Override
        public AppVersionParams[] newArray(int size) {
            return new AppVersionParams[size];
        }
    };
}
