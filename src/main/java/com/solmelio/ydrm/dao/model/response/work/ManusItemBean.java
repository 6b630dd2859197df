/*
 * Models one manuscript list entry with workflow details and parcels it after the BaseResponse
 * state. writeToParcel and the Parcel constructor handle the same fourteen fields in the same
 * order: strings and two ints, then a string list, then four more strings. CREATOR ties the Parcel
 * constructor into the framework. Two spellings of the department accessors reach one shared
 * field.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class ManusItemBean extends BaseResponse {
    private String id;
    private String title;
    /**
     * state is public, so callers can set it directly as well as through setState. Both paths
     * change the same value that gets parceled.
     */
    public int state;
    private int type;
    private String deptName;
    private String creator;
    private String submittime;
    private String createtime;
    private String finalOne;
    /**
     * A plain list of strings, parceled with writeStringList rather than as typed objects.
     */
    private List<String> auditflowList;
    private String manuscriptId;
    private String sender;
    private String opinion;
    private String publishtime;

    /**
     * getDeptName/setDeptName and getDeptname/setDeptname all read and write the same deptName
     * field. A value set through one spelling is visible through the other.
     */
    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeptname() {
        return deptName;
    }

    public void setDeptname(String deptname) {
        this.deptName = deptname;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getSubmittime() {
        return submittime;
    }

    public void setSubmittime(String submittime) {
        this.submittime = submittime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getFinalOne() {
        return finalOne;
    }

    public void setFinalOne(String finalOne) {
        this.finalOne = finalOne;
    }

    public List<String> getAuditflowList() {
        return auditflowList;
    }

    public void setAuditflowList(List<String> auditflowList) {
        this.auditflowList = auditflowList;
    }

    public String getManuscriptId() {
        return manuscriptId;
    }

    public void setManuscriptId(String mManuscriptId) {
        this.manuscriptId = mManuscriptId;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public ManusItemBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first, to match super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        // state and type are written as two back-to-back ints after title. Reading them in the
        // reverse order would silently swap the two values.
        dest.writeInt(this.state);
        dest.writeInt(this.type);
        dest.writeString(this.deptName);
        dest.writeString(this.creator);
        dest.writeString(this.submittime);
        dest.writeString(this.createtime);
        dest.writeString(this.finalOne);
        // A null list is written as length -1 and read back as null. An empty list comes back as
        // an empty ArrayList.
        dest.writeStringList(this.auditflowList);
        dest.writeString(this.manuscriptId);
        dest.writeString(this.sender);
        dest.writeString(this.opinion);
        dest.writeString(this.publishtime);
    }

    /**
     * Mirrors writeToParcel field for field. Any field added to one method must be added to the
     * other at the same position.
     */
    protected ManusItemBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.state = in.readInt();
        this.type = in.readInt();
        this.deptName = in.readString();
        this.creator = in.readString();
        this.submittime = in.readString();
        this.createtime = in.readString();
        this.finalOne = in.readString();
        // createStringArrayList builds a new ArrayList, so the rebuilt bean never shares a list
        // instance with the original.
        this.auditflowList = in.createStringArrayList();
        this.manuscriptId = in.readString();
        this.sender = in.readString();
        this.opinion = in.readString();
        this.publishtime = in.readString();
    }

    /**
     * Lets the framework and typed-list readers rebuild a ManusItemBean from a Parcel.
     */
    public static final Parcelable.Creator<ManusItemBean> CREATOR = new Parcelable.Creator<ManusItemBean>() {
        @Override
        public ManusItemBean createFromParcel(Parcel source) {
            return new ManusItemBean(source);
        }

        @Override
        public ManusItemBean[] newArray(int size) {
            return new ManusItemBean[size];
        }
    };
}
