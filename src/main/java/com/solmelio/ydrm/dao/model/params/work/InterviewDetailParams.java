/*
 * Wraps one interview or task id. getMap sends it under "id" after the base class's getMap runs.
 * The Parcel constructor reads it back after the base fields, in the same order writeToParcel
 * writes it, so CREATOR can rebuild the object.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Detail (or deletion) of an interview or task.
 */
public class InterviewDetailParams extends BaseParam {

    private String id;

    public InterviewDetailParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // An id never set goes in as a null value.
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

    protected InterviewDetailParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Parcelable.Creator<InterviewDetailParams> CREATOR = new Parcelable.Creator<InterviewDetailParams>() {
        @Override
        public InterviewDetailParams createFromParcel(Parcel source) {
            return new InterviewDetailParams(source);
        }

        @Override
        public InterviewDetailParams[] newArray(int size) {
            return new InterviewDetailParams[size];
        }
    };
}
