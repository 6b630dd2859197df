package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

/**
 * Saves an interview.
 */
public class InterviewSaveParams extends BaseParam {

    public InterviewSaveParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected InterviewSaveParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<InterviewSaveParams> CREATOR = new Parcelable.Creator<InterviewSaveParams>() {
        @Override
        public InterviewSaveParams createFromParcel(Parcel source) {
            return new InterviewSaveParams(source);
        }

        @Override
        public InterviewSaveParams[] newArray(int size) {
            return new InterviewSaveParams[size];
        }
    };
}
