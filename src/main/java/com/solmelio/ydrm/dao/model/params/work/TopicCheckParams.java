/*
 * Adds no fields: only the Parcel methods are overridden, each deferring to the base class, and
 * getMap() is inherited unchanged.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

/**
 * Checks a topic.
 */
public class TopicCheckParams extends BaseParam {

    public TopicCheckParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing more is written, so the constructor that reads only base data stays aligned.
        super.writeToParcel(dest, flags);
    }

    protected TopicCheckParams(Parcel in) {
        super(in);
    }

    /**
     * Ensures Android recreates a TopicCheckParams, not just base data, from a Parcel.
     */
    public static final Parcelable.Creator<TopicCheckParams> CREATOR = new Parcelable.Creator<TopicCheckParams>() {
        @Override
        public TopicCheckParams createFromParcel(Parcel source) {
            return new TopicCheckParams(source);
        }

        @Override
        public TopicCheckParams[] newArray(int size) {
            return new TopicCheckParams[size];
        }
    };
}
