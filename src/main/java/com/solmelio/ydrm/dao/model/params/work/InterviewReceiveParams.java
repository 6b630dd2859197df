/*
 * Passes a single id as request parameters. getMap adds it under the key id once the superclass
 * has prepared the inherited map, and the id string follows the superclass data in the Parcel.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * @Description: 接受 参数
 */

public class InterviewReceiveParams extends BaseParam {

    /**
     * id : 1264538665053538304
     */

    private String id;

    public InterviewReceiveParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        this.id = mId;
    }

    /**
     * The superclass call comes first, so this id entry replaces any id the superclass may have
     * put. A null id is stored as a null value.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        return map;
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

    /**
     * Private, so CREATOR is the only way to rebuild an instance from a Parcel. It reads the
     * superclass part before the id, mirroring writeToParcel.
     */
    private InterviewReceiveParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Parcelable.Creator<InterviewReceiveParams> CREATOR = new Parcelable.Creator<InterviewReceiveParams>() {
        @Override
        public InterviewReceiveParams createFromParcel(Parcel source) {
            return new InterviewReceiveParams(source);
        }

        @Override
        public InterviewReceiveParams[] newArray(int size) {
            return new InterviewReceiveParams[size];
        }
    };
}
