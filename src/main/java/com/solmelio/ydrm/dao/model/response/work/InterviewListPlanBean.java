/*
 * Groups interview plans under one named topic, with its id and title, a list of InterviewBean
 * plans and a showMore flag, and carries them through an Android Parcel. writeToParcel and
 * describeContents are overrides, so they come from the BaseResponse supertype rather than from an
 * implements clause here. writeToParcel appends the list first and the strings and flag after it.
 * The private constructor, reached only through CREATOR, reads them back in that order.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class InterviewListPlanBean extends BaseResponse {

    private String name;
    private String topicTitle;
    private String id;
    private String topicId;
    private List<InterviewBean> listPlan;
    /**
     * Parcelled as a single byte and restored as false when that byte is 0.
     */
    private boolean showMore;


    public List<InterviewBean> getListPlan() {
        return listPlan;
    }

    public void setListPlan(List<InterviewBean> mListPlan) {
        listPlan = mListPlan;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String mTopicTitle) {
        topicTitle = mTopicTitle;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String mTopicId) {
        topicId = mTopicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        name = mName;
    }

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        id = mId;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean mShowMore) {
        showMore = mShowMore;
    }

    public InterviewListPlanBean() {
    }

    private InterviewListPlanBean(Parcel in) {
        super(in);
        // Each plan is rebuilt by InterviewBean.CREATOR; a list written as null comes back null,
        // and an empty one comes back empty.
        this.listPlan = in.createTypedArrayList(InterviewBean.CREATOR);
        this.topicTitle = in.readString();
        this.topicId = in.readString();
        this.name = in.readString();
        this.id = in.readString();
        this.showMore = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written before the strings, so the constructor must create the list before reading
        // topicTitle.
        dest.writeTypedList(this.listPlan);
        dest.writeString(this.topicTitle);
        dest.writeString(this.topicId);
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeByte(this.showMore ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<InterviewListPlanBean> CREATOR = new Parcelable.Creator<InterviewListPlanBean>() {
        @Override
        public InterviewListPlanBean createFromParcel(Parcel source) {
            return new InterviewListPlanBean(source);
        }

        @Override
        public InterviewListPlanBean[] newArray(int size) {
            return new InterviewListPlanBean[size];
        }
    };
}
