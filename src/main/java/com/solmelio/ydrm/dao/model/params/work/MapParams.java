/*
 * Holds a numeric search type and a keyword for the map query. getMap sends the type as a decimal
 * string and the keyword as is. writeToParcel and the Parcel constructor move both after the base
 * data in the same order.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Reporter positions on the map, filtered by search type and keyword.
 */
public class MapParams extends BaseParam {

    private int type;
    private String keyword;

    public MapParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // An unset type is sent as "0".
        map.put("type", String.valueOf(type));
        // A null keyword is put as a null value.
        map.put("keyword", keyword);
        return map;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeString(this.keyword);
    }

    /**
     * Reads the type and then the keyword, matching writeToParcel.
     */
    protected MapParams(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<MapParams> CREATOR = new Parcelable.Creator<MapParams>() {
        @Override
        public MapParams createFromParcel(Parcel source) {
            return new MapParams(source);
        }

        @Override
        public MapParams[] newArray(int size) {
            return new MapParams[size];
        }
    };
}
