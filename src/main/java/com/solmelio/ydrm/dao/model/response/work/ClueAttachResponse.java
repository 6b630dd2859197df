/*
 * Wraps a list of clue attachment entries in a base response and carries it through a Parcel. The
 * base class's data is written first and the list second. The Parcel constructor reads both back
 * in that order, rebuilding each element through ClueAttachBean.CREATOR.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class ClueAttachResponse extends BaseResponse {

    private List<ClueAttachBean> list;

    public List<ClueAttachBean> getList() {
        return list;
    }

    public void setList(List<ClueAttachBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the size and then each element without its class name. A null list
        // is written as -1, and createTypedArrayList turns that back into null, so null survives
        // the round trip.
        dest.writeTypedList(this.list);
    }

    public ClueAttachResponse() {
    }

    protected ClueAttachResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ClueAttachBean.CREATOR);
    }

    public static final Parcelable.Creator<ClueAttachResponse> CREATOR = new Parcelable.Creator<ClueAttachResponse>() {
        @Override
        public ClueAttachResponse createFromParcel(Parcel source) {
            return new ClueAttachResponse(source);
        }

        @Override
        public ClueAttachResponse[] newArray(int size) {
            return new ClueAttachResponse[size];
        }
    };
}
