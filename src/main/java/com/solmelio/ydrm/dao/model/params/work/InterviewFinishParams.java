package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

/**
 * Finishes an interview.
 */
public class InterviewFinishParams extends BaseParam {

    public InterviewFinishParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected InterviewFinishParams(Parcel in) {
        super(in);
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
