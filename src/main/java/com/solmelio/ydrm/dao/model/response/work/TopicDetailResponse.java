/*
 * Holds the full record of one topic on top of BaseResponse: string fields for times, charger,
 * creator, department, description, executors, title and topic state and type; a list of
 * InterviewBean entries; several int codes; and two boolean flags. The time fields are kept as raw
 * strings, with no parsing or validation here. writeToParcel writes twenty-two values after the
 * superclass part, and the Parcel constructor reads them back in the same order. The interview
 * list sits in the middle of that sequence, so its position matters as much as that of the scalar
 * fields.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class TopicDetailResponse extends BaseResponse implements Parcelable {

    private String begintime;
    private String chargerId;
    private String chargerName;
    private String clueId;
    private String createtime;
    private String creatorId;
    private String deptId;
    private String deptName;
    private String description;
    private String endtime;
    private String executors;
    private String id;
    /**
     * May be null, and that null survives a parcel round trip because writeTypedList marks it with
     * -1 instead of writing an empty list.
     */
    private List<InterviewBean> interviewPlanVo;
    private int isTask;
    private String lesseeId;
    private String title;
    private String topicsState;
    private String topicsType;
    /**
     * type and state are plain ints kept alongside the String fields topicsType and topicsState;
     * the class does not convert between the string and int forms.
     */
    private int type;
    private int state;
    private boolean interview;
    private boolean isAbleEdit;

    /**
     * Leaves every String and the list null, the ints 0 and the booleans false until the setters
     * fill them.
     */
    public TopicDetailResponse() {
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getChargerId() {
        return chargerId;
    }

    public void setChargerId(String chargerId) {
        this.chargerId = chargerId;
    }

    public String getChargerName() {
        return chargerName;
    }

    public void setChargerName(String chargerName) {
        this.chargerName = chargerName;
    }

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getExecutors() {
        return executors;
    }

    public void setExecutors(String executors) {
        this.executors = executors;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsTask() {
        return isTask;
    }

    public void setIsTask(int isTask) {
        this.isTask = isTask;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopicsState() {
        return topicsState;
    }

    public void setTopicsState(String topicsState) {
        this.topicsState = topicsState;
    }

    public String getTopicsType() {
        return topicsType;
    }

    public void setTopicsType(String topicsType) {
        this.topicsType = topicsType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isInterview() {
        return interview;
    }

    public void setInterview(boolean interview) {
        this.interview = interview;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<InterviewBean> getInterviewPlanVo() {
        return interviewPlanVo;
    }

    public void setInterviewPlanVo(List<InterviewBean> mInterviewPlanVo) {
        this.interviewPlanVo = mInterviewPlanVo;
    }

    public boolean isAbleEdit() {
        return isAbleEdit;
    }

    public void setAbleEdit(boolean mAbleEdit) {
        this.isAbleEdit = mAbleEdit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields are written before any of this class's fields, matching the super(in)
        // call that opens the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.begintime);
        dest.writeString(this.chargerId);
        dest.writeString(this.chargerName);
        dest.writeString(this.clueId);
        dest.writeString(this.createtime);
        dest.writeString(this.creatorId);
        dest.writeString(this.deptId);
        dest.writeString(this.deptName);
        dest.writeString(this.description);
        dest.writeString(this.endtime);
        dest.writeString(this.executors);
        dest.writeString(this.id);
        // writeTypedList writes the element count followed by each InterviewBean's own parcel
        // form, or -1 when the list is null.
        dest.writeTypedList(this.interviewPlanVo);
        dest.writeInt(this.isTask);
        dest.writeString(this.lesseeId);
        dest.writeString(this.title);
        dest.writeString(this.topicsState);
        dest.writeString(this.topicsType);
        dest.writeInt(this.type);
        dest.writeInt(this.state);
        // The two booleans are written as single bytes, 1 for true and 0 for false, and are the
        // last values in the sequence.
        dest.writeByte(this.interview ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAbleEdit ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. If readInt for isTask were moved ahead of
     * createTypedArrayList, it would read the list's count as isTask and shift every later field.
     */
    protected TopicDetailResponse(Parcel in) {
        super(in);
        this.begintime = in.readString();
        this.chargerId = in.readString();
        this.chargerName = in.readString();
        this.clueId = in.readString();
        this.createtime = in.readString();
        this.creatorId = in.readString();
        this.deptId = in.readString();
        this.deptName = in.readString();
        this.description = in.readString();
        this.endtime = in.readString();
        this.executors = in.readString();
        this.id = in.readString();
        // InterviewBean.CREATOR rebuilds each element; a stored count of -1 gives null.
        this.interviewPlanVo = in.createTypedArrayList(InterviewBean.CREATOR);
        this.isTask = in.readInt();
        this.lesseeId = in.readString();
        this.title = in.readString();
        this.topicsState = in.readString();
        this.topicsType = in.readString();
        this.type = in.readInt();
        this.state = in.readInt();
        // Any non-zero byte becomes true, so the 1 written for true reads back as true and the 0
        // for false reads back as false.
        this.interview = in.readByte() != 0;
        this.isAbleEdit = in.readByte() != 0;
    }

    /**
     * CREATOR is the static field the Parcel framework uses to rebuild this type, including when
     * the object is nested through readParcelable, as in TopicBaseBean.
     */
    public static final Creator<TopicDetailResponse> CREATOR = new Creator<TopicDetailResponse>() {
        @Override
        public TopicDetailResponse createFromParcel(Parcel source) {
            return new TopicDetailResponse(source);
        }

        @Override
        public TopicDetailResponse[] newArray(int size) {
            return new TopicDetailResponse[size];
        }
    };
}
