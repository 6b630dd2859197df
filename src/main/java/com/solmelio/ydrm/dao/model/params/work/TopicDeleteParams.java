/*
 * Carries only what the base request holds: its Parcel overrides defer to the base class, and
 * getMap() is not overridden.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

/**
 * Deletes a topic.
 */
public class TopicDeleteParams extends BaseParam {

    public TopicDeleteParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With no fields of its own, writing only base data matches the constructor, which reads
        // only base data.
        super.writeToParcel(dest, flags);
    }

    protected TopicDeleteParams(Parcel in) {
        super(in);
    }

    /**
     * Android looks up this field by name to rebuild TopicDeleteParams objects from a Parcel.
     */
    public static final Parcelable.Creator<TopicDeleteParams> CREATOR = new Parcelable.Creator<TopicDeleteParams>() {
        @Override
        public TopicDeleteParams createFromParcel(Parcel source) {
            return new TopicDeleteParams(source);
        }

        @Override
        public TopicDeleteParams[] newArray(int size) {
            return new TopicDeleteParams[size];
        }
    };
}
