/*
 * Models an interview task: its id, name, linked topic, report date and report name. It also holds
 * four nested lists (assigned contacts, two lists of interview plans, and related clues) and the
 * flags deleTask and showMore. Most fields have setters, so callers can build or edit a task in
 * place before parcelling it. The Parcel layout is base fields, six strings, four typed lists,
 * then two bytes. The Parcel constructor reads each list with the CREATOR of its element type, so
 * those types must match between write and read.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 采访任务
 */
public class TaskBean extends BaseResponse {

    private String id;
    private String name;
    private String topicId;
    private String topicTitle;
    private String reportDate;
    private String reportName;
    private List<OrgContactBean> reportList;
    /**
     * plans and listPlan both hold InterviewBean items but are separate fields, each with its own
     * getter, setter and slot in the Parcel.
     */
    private List<InterviewBean> plans;
    private List<InterviewBean> listPlan;
    private List<RelClueBean> clue;
    /**
     * Has only a getter, so its value comes from the Parcel or direct field assignment; otherwise
     * it stays false.
     */
    private boolean deleTask;
    /**
     * Changed through setShowMore and parcelled as the last byte, so its state is kept when the
     * task passes through a Parcel.
     */
    private boolean showMore;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public List<OrgContactBean> getReportList() {
        return reportList;
    }

    public void setReportList(List<OrgContactBean> reportList) {
        this.reportList = reportList;
    }

    public List<InterviewBean> getPlans() {
        return plans;
    }

    public void setPlans(List<InterviewBean> plans) {
        this.plans = plans;
    }

    public List<InterviewBean> getListPlan() {
        return listPlan;
    }

    public void setListPlan(List<InterviewBean> listPlan) {
        this.listPlan = listPlan;
    }

    public void setClue(List<RelClueBean> clue) {
        this.clue = clue;
    }

    public boolean isDeleTask() {
        return deleTask;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public TaskBean() {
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
        dest.writeString(this.topicTitle);
        dest.writeString(this.reportDate);
        dest.writeString(this.reportName);
        // Each typed list is written as a count (-1 when null) followed by its elements, so a null
        // list and an empty list stay distinguishable after reading.
        dest.writeTypedList(this.reportList);
        dest.writeTypedList(this.plans);
        dest.writeTypedList(this.listPlan);
        dest.writeTypedList(this.clue);
        dest.writeByte(this.deleTask ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showMore ? (byte) 1 : (byte) 0);
    }

    protected TaskBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.name = in.readString();
        this.topicId = in.readString();
        this.topicTitle = in.readString();
        this.reportDate = in.readString();
        this.reportName = in.readString();
        this.reportList = in.createTypedArrayList(OrgContactBean.CREATOR);
        // plans and listPlan are both read with InterviewBean.CREATOR in the order they were
        // written; exchanging these two lines would swap their contents without any error.
        this.plans = in.createTypedArrayList(InterviewBean.CREATOR);
        this.listPlan = in.createTypedArrayList(InterviewBean.CREATOR);
        this.clue = in.createTypedArrayList(RelClueBean.CREATOR);
        this.deleTask = in.readByte() != 0;
        this.showMore = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TaskBean> CREATOR = new Parcelable.Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel source) {
            return new TaskBean(source);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };
}
