/*
 * Wraps a TopicDetailResponse in topics together with three permission flags (canEdit, canCheck,
 * canDel) and an int state, and parcels them as one unit. The nested topics object is written by
 * its own writeToParcel inside this parcel. Its field order must therefore also stay in step with
 * its own reader.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

public class TopicBaseBean extends BaseResponse implements Parcelable {

    private TopicDetailResponse topics;
    private boolean canEdit;
    private boolean canCheck;
    private boolean canDel;
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public TopicBaseBean() {
    }

    public TopicDetailResponse getTopics() {
        return topics;
    }

    public void setTopics(TopicDetailResponse mTopics) {
        this.topics = mTopics;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean mCanEdit) {
        this.canEdit = mCanEdit;
    }

    public boolean isCanCheck() {
        return canCheck;
    }

    public void setCanCheck(boolean mCanCheck) {
        this.canCheck = mCanCheck;
    }

    public boolean isCanDel() {
        return canDel;
    }

    public void setCanDel(boolean mCanDel) {
        this.canDel = mCanDel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.topics, flags);
        // Each flag is written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.canEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canDel ? (byte) 1 : (byte) 0);
        // state goes last, after the three flag bytes, and the constructor reads it in the same
        // slot, so a field inserted before it must be inserted at the same point on both sides.
        dest.writeInt(this.state);
    }

    protected TopicBaseBean(Parcel in) {
        super(in);
        this.topics = in.readParcelable(TopicDetailResponse.class.getClassLoader());
        this.canEdit = in.readByte() != 0;
        this.canCheck = in.readByte() != 0;
        this.canDel = in.readByte() != 0;
        this.state = in.readInt();
    }

    public static final Creator<TopicBaseBean> CREATOR = new Creator<TopicBaseBean>() {
        @Override
        public TopicBaseBean createFromParcel(Parcel source) {
            return new TopicBaseBean(source);
        }

        @Override
        public TopicBaseBean[] newArray(int size) {
            return new TopicBaseBean[size];
        }
    };
}
