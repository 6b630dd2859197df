/*
 * Request parameters that add an id key to the base keys. getMap() performs the base fill and then
 * puts id into the same map it returns. Parceling writes id after the base fields, and the private
 * Parcel constructor, reachable only through CREATOR, reads it back last.
 */
package com.solmelio.ydrm.dao.model.params.main;

import android.os.Parcel;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class NoticeParams extends BaseParam {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null id is stored as a null value under the id key.
        map.put("id", id);
        return map;
    }

    public NoticeParams() {
        super();
    }

    private NoticeParams(Parcel in) {
        super(in);
        this.id = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    public static final Creator<NoticeParams> CREATOR = new Creator<NoticeParams>() {
        @Override
        public NoticeParams createFromParcel(Parcel source) {
            return new NoticeParams(source);
        }

        @Override
        public NoticeParams[] newArray(int size) {
            return new NoticeParams[size];
        }
    };
}
