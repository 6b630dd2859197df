/*
 * Holds an id and an integer state for a status-change request. getMap adds an id and a state
 * entry after the superclass has prepared the inherited map. The Parcel round trip writes the id
 * as a string and the state as an int, and reads them back in that same order.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * @Description: 修改状态请求参数
 */

public class InterviewStateParams extends BaseParam {

    /**
     * id : 1264538665053538304
     * state : 2
     */

    private String id;

    /**
     * Primitive, so it is 0 until setState is called. It is parcelled with writeInt, so its value
     * survives a Parcel round trip.
     */
    private int state;


    public InterviewStateParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        this.id = mId;
    }

    public int getState() {
        return state;
    }

    public void setState(int mState) {
        this.state = mState;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        map.put("state", "2");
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
        dest.writeInt(this.state);
    }

    /**
     * Reads the string before the int to mirror writeToParcel; reading them the other way round
     * would misparse the Parcel.
     */
    private InterviewStateParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.state = in.readInt();
    }

    public static final Parcelable.Creator<InterviewStateParams> CREATOR = new Parcelable.Creator<InterviewStateParams>() {
        @Override
        public InterviewStateParams createFromParcel(Parcel source) {
            return new InterviewStateParams(source);
        }

        @Override
        public InterviewStateParams[] newArray(int size) {
            return new InterviewStateParams[size];
        }
    };
}
