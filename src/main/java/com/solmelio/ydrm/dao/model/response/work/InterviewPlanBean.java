/*
 * Holds one interview plan entry, with int needCar and state values alongside the id, content,
 * times and executor strings, and carries it through an Android Parcel. writeToParcel writes the
 * BaseResponse part and then these six fields. The private constructor, reachable only through
 * CREATOR, reads them back in the same order.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

public class InterviewPlanBean extends BaseResponse {

    private int needCar;
    private String id;
    private int state;
    private String content;
    private String times;
    private String executor;


    public int getNeedCar() {
        return needCar;
    }

    public void setNeedCar(int mNeedCar) {
        needCar = mNeedCar;
    }

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        id = mId;
    }

    public int getState() {
        return state;
    }

    public void setState(int mState) {
        state = mState;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String mContent) {
        content = mContent;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String mTimes) {
        times = mTimes;
    }


    public String getExecutor() {
        return executor;
    }

    public void setExecutor(String mExecutor) {
        executor = mExecutor;
    }

    /**
     * Leaves needCar and state at 0 and the strings null until the setters run.
     */
    public InterviewPlanBean() {
    }


    /**
     * Reads two ints and four strings, interleaved exactly as written: needCar, id, state,
     * content, times, executor. Swapping state and id here would read an int from a string slot.
     */
    private InterviewPlanBean(Parcel in) {
        super(in);
        this.needCar = in.readInt();
        this.id = in.readString();
        this.state = in.readInt();
        this.content = in.readString();
        this.times = in.readString();
        this.executor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.needCar);
        dest.writeString(this.id);
        dest.writeInt(this.state);
        dest.writeString(this.content);
        dest.writeString(this.times);
        dest.writeString(this.executor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances and arrays from a Parcel through this field named CREATOR.
     */
    public static final Parcelable.Creator<InterviewPlanBean> CREATOR = new Parcelable.Creator<InterviewPlanBean>() {
        @Override
        public InterviewPlanBean createFromParcel(Parcel source) {
            return new InterviewPlanBean(source);
        }

        @Override
        public InterviewPlanBean[] newArray(int size) {
            return new InterviewPlanBean[size];
        }
    };
}
