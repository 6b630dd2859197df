/*
 * Holds one topic's details as sent by the server and carries them between Android components as a
 * Parcelable. writeToParcel emits the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. CREATOR is the entry point Android uses to rebuild instances. The
 * two lists are parcelled through the CREATORs of InterviewBean and ClueBean. Only getters are
 * exposed, so within this class the fields are assigned only by the Parcel constructor.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 选题详情
 */
public class TopicInfoBean implements Parcelable {

    private String id;
    private String title;
    private String topicsType;
    private String deptId;
    private String deptName;
    /**
     * isTask and isShare are ints parcelled whole with writeInt and readInt, so any value, not
     * only 0 or 1, survives the round trip unchanged.
     */
    private int isTask;
    private String chargerId;
    private String chargerName;
    private String begintime;
    private String endtime;
    private int isShare;
    private String description;
    /**
     * Both lists may be null: writeTypedList writes a length of -1 for null, and
     * createTypedArrayList returns null for it, so null survives parcelling.
     */
    private List<InterviewBean> interviewPlanVo;
    private List<ClueBean> topicsClues;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicsType() {
        return topicsType;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getIsTask() {
        return isTask;
    }

    public String getChargerId() {
        return chargerId;
    }

    public String getChargerName() {
        return chargerName;
    }

    public String getBegintime() {
        return begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getIsShare() {
        return isShare;
    }

    public String getDescription() {
        return description;
    }

    public List<InterviewBean> getInterviewPlanVo() {
        return interviewPlanVo;
    }

    public List<ClueBean> getTopicsClues() {
        return topicsClues;
    }

    public TopicInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order of the Parcel constructor. Adding, removing or moving
        // a field on one side only shifts every later read and garbles the values after it.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.topicsType);
        dest.writeString(this.deptId);
        dest.writeString(this.deptName);
        dest.writeInt(this.isTask);
        dest.writeString(this.chargerId);
        dest.writeString(this.chargerName);
        dest.writeString(this.begintime);
        dest.writeString(this.endtime);
        dest.writeInt(this.isShare);
        dest.writeString(this.description);
        dest.writeTypedList(this.interviewPlanVo);
        dest.writeTypedList(this.topicsClues);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. The lists come back as new ArrayLists built
     * by the element CREATORs.
     */
    protected TopicInfoBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.topicsType = in.readString();
        this.deptId = in.readString();
        this.deptName = in.readString();
        this.isTask = in.readInt();
        this.chargerId = in.readString();
        this.chargerName = in.readString();
        this.begintime = in.readString();
        this.endtime = in.readString();
        this.isShare = in.readInt();
        this.description = in.readString();
        this.interviewPlanVo = in.createTypedArrayList(InterviewBean.CREATOR);
        this.topicsClues = in.createTypedArrayList(ClueBean.CREATOR);
    }

    /**
     * Android looks this static field up by name when unparcelling a TopicInfoBean, including
     * inside another bean's typed list.
     */
    public static final Parcelable.Creator<TopicInfoBean> CREATOR = new Parcelable.Creator<TopicInfoBean>() {
        @Override
        public TopicInfoBean createFromParcel(Parcel source) {
            return new TopicInfoBean(source);
        }

        @Override
        public TopicInfoBean[] newArray(int size) {
            return new TopicInfoBean[size];
        }
    };
}
