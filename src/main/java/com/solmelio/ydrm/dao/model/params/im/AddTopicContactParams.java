/*
 * Request parameters that add an ids entry to the base map. getMap() fills the common keys first,
 * then puts ids, possibly null, into the same map it returns. The ids string is parceled after the
 * base fields, and the CREATOR rebuilds instances by reading in that same order.
 */
package com.solmelio.ydrm.dao.model.params.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddTopicContactParams extends BaseParam {

    private String ids;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("ids", ids);
        return map;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public AddTopicContactParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.ids);
    }

    /**
     * Must read ids after super(in) consumes timestamp, userId and map, mirroring writeToParcel,
     * or every field shifts.
     */
    protected AddTopicContactParams(Parcel in) {
        super(in);
        this.ids = in.readString();
    }

    public static final Parcelable.Creator<AddTopicContactParams> CREATOR = new Parcelable.Creator<AddTopicContactParams>() {
        @Override
        public AddTopicContactParams createFromParcel(Parcel source) {
            return new AddTopicContactParams(source);
        }

        @Override
        public AddTopicContactParams[] newArray(int size) {
            return new AddTopicContactParams[size];
        }
    };
}
