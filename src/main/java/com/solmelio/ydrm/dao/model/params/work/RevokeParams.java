/*
 * Carries no fields beyond the base request; it overrides only the Parcel code so the subclass
 * type survives a round trip.
 */
package com.solmelio.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.dao.model.params.BaseParam;

/**
 * Revokes a manuscript.
 */
public class RevokeParams extends BaseParam {

    public RevokeParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only base state is written, and the Parcel constructor reads only base state, so the two
        // stay in step.
        super.writeToParcel(dest, flags);
    }

    protected RevokeParams(Parcel in) {
        super(in);
    }

    /**
     * Lets Android rebuild a RevokeParams instead of losing the concrete type.
     */
    public static final Parcelable.Creator<RevokeParams> CREATOR = new Parcelable.Creator<RevokeParams>() {
        @Override
        public RevokeParams createFromParcel(Parcel source) {
            return new RevokeParams(source);
        }

        @Override
        public RevokeParams[] newArray(int size) {
            return new RevokeParams[size];
        }
    };
}
