/*
 * Carries one user id for a top-contacts request; getMap puts it under "id", and the Parcel pair
 * writes and reads it after the base fields.
 */
package com.solmelio.ydrm.dao.model.params.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Top contacts of one user.
 */
public class GetTopContactParams extends BaseParam {

    private String id;

    public GetTopContactParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Only the key "id" is added; if setId was never called, the map holds "id" with a null
        // value, since HashMap allows null values.
        super.getMap();
        map.put("id", id);
        return map;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    protected GetTopContactParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Parcelable.Creator<GetTopContactParams> CREATOR = new Parcelable.Creator<GetTopContactParams>() {
        @Override
        public GetTopContactParams createFromParcel(Parcel source) {
            return new GetTopContactParams(source);
        }

        @Override
        public GetTopContactParams[] newArray(int size) {
            return new GetTopContactParams[size];
        }
    };
}
