/*
 * Holds the details of one interview task: id, name, topic id and a list of interview plans, with
 * setters for every field except name. It parcels the base fields, three strings, then the plan
 * list, and its Parcel constructor reads them back in that order.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 采访任务详情
 */
public class TaskDetailBean extends BaseResponse {

    private String id;
    private String name;
    private String topicId;
    /**
     * Is null after unparcelling if it was null when written, so code that iterates over it must
     * check for null first.
     */
    private List<InterviewBean> plans;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public List<InterviewBean> getPlans() {
        return plans;
    }

    public void setPlans(List<InterviewBean> plans) {
        this.plans = plans;
    }

    public TaskDetailBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.topicId);
        // The element count is written first, then each InterviewBean through its own
        // writeToParcel.
        dest.writeTypedList(this.plans);
    }

    protected TaskDetailBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.name = in.readString();
        this.topicId = in.readString();
        this.plans = in.createTypedArrayList(InterviewBean.CREATOR);
    }

    public static final Parcelable.Creator<TaskDetailBean> CREATOR = new Parcelable.Creator<TaskDetailBean>() {
        @Override
        public TaskDetailBean createFromParcel(Parcel source) {
            return new TaskDetailBean(source);
        }

        @Override
        public TaskDetailBean[] newArray(int size) {
            return new TaskDetailBean[size];
        }
    };
}
