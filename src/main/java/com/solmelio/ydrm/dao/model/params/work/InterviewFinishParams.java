/*
 * Carries the id of an interview to finish. getMap adds it together with a fixed state entry. Only
 * the id is parcelled, since the state is a constant rebuilt on every getMap call.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

/**
 * Finishes an interview.
 */
public class InterviewFinishParams extends BaseParam {

    private String id;

    public InterviewFinishParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public java.util.HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        // The state is not a field and is always "2", so callers cannot change it and it needs no
        // Parcel slot.
        map.put("state", "2");
        return map;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    /**
     * Reads just the id after the base fields, matching writeToParcel.
     */
    protected InterviewFinishParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Parcelable.Creator<InterviewFinishParams> CREATOR = new Parcelable.Creator<InterviewFinishParams>() {
        @Override
        public InterviewFinishParams createFromParcel(Parcel source) {
            return new InterviewFinishParams(source);
        }

        @Override
        public InterviewFinishParams[] newArray(int size) {
            return new InterviewFinishParams[size];
        }
    };
}
