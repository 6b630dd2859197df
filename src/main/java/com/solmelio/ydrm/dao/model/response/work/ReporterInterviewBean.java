/*
 * Describes a reporter with contact and IM details, two lists of InterviewBean plans and a
 * showMore flag, on top of the BaseResponse fields. writeToParcel writes the base part and then
 * the fields, and the Parcel constructor reached through CREATOR reads them back in that same
 * order. The parcel order differs from the declaration order: showMore is declared first but
 * written after username, so the field list is not a guide to the format.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class ReporterInterviewBean extends BaseResponse {

    /**
     * showMore is a boolean, and here it travels through the parcel as one byte.
     */
    private boolean showMore;
    private String accid;
    private String code;
    private String headimg;
    private String id;
    private String imToken;
    private String telephone;
    private String username;
    /**
     * planList and listPlan are separate lists of the same element type, each with its own getter,
     * setter and parcel slot.
     */
    private List<InterviewBean> planList;
    private List<InterviewBean> listPlan;
    private String name;

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<InterviewBean> getPlanList() {
        return planList;
    }

    public void setPlanList(List<InterviewBean> planList) {
        this.planList = planList;
    }

    public List<InterviewBean> getListPlan() {
        return listPlan;
    }

    public void setListPlan(List<InterviewBean> mListPlan) {
        listPlan = mListPlan;
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        name = mName;
    }

    public ReporterInterviewBean() {
    }

    @Override
    public int describeContents() {
        // Zero says the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first, and the Parcel constructor reads it first with super(in), so
        // the reads of this class start where the base reads stop.
        super.writeToParcel(dest, flags);
        dest.writeString(this.accid);
        dest.writeString(this.code);
        dest.writeString(this.headimg);
        dest.writeString(this.id);
        dest.writeString(this.imToken);
        dest.writeString(this.telephone);
        dest.writeString(this.username);
        // true becomes byte 1 and false byte 0; the reader turns any non-zero byte back into true.
        dest.writeByte(this.showMore ? (byte) 1 : (byte) 0);
        // planList is written before listPlan and must be read in that order; a null list is read
        // back as null.
        dest.writeTypedList(this.planList);
        dest.writeTypedList(this.listPlan);
        dest.writeString(this.name);
    }

    protected ReporterInterviewBean(Parcel in) {
        // Reads mirror the writes one for one: seven Strings, the showMore byte, the two lists,
        // then name.
        super(in);
        this.accid = in.readString();
        this.code = in.readString();
        this.headimg = in.readString();
        this.id = in.readString();
        this.imToken = in.readString();
        this.telephone = in.readString();
        this.username = in.readString();
        // Read at the same position it was written, between username and planList.
        this.showMore = in.readByte() != 0;
        this.planList = in.createTypedArrayList(InterviewBean.CREATOR);
        this.listPlan = in.createTypedArrayList(InterviewBean.CREATOR);
        this.name = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR when it rebuilds the object from a parcel.
     */
    public static final Parcelable.Creator<ReporterInterviewBean> CREATOR = new Parcelable.Creator<ReporterInterviewBean>() {
        @Override
        public ReporterInterviewBean createFromParcel(Parcel source) {
            return new ReporterInterviewBean(source);
        }

        @Override
        public ReporterInterviewBean[] newArray(int size) {
            return new ReporterInterviewBean[size];
        }
    };
}
