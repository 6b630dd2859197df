/*
 * Holds one list entry: an id, a list of strings, four descriptive strings and an int state,
 * parcelled after the BaseResponse part. CheckManusResponse rebuilds lists of these through this
 * class's CREATOR.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 待审稿件
 */
public class CheckManusBean extends BaseResponse {

    private String id;
    private List<String> auditflowList;
    private String title;
    private String submittime;
    private String deptname;
    private String creator;
    private int state;

    public String getId() {
        return id;
    }

    public List<String> getAuditflowList() {
        return auditflowList;
    }

    public String getTitle() {
        return title;
    }

    public String getSubmittime() {
        return submittime;
    }

    public String getDeptname() {
        return deptname;
    }

    public String getCreator() {
        return creator;
    }

    public int getState() {
        return state;
    }

    public CheckManusBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        // writeStringList writes a count and then each string, so the list sits inline between id
        // and title; a null list is written as a count of -1.
        dest.writeStringList(this.auditflowList);
        dest.writeString(this.title);
        dest.writeString(this.submittime);
        dest.writeString(this.deptname);
        dest.writeString(this.creator);
        dest.writeInt(this.state);
    }

    protected CheckManusBean(Parcel in) {
        super(in);
        this.id = in.readString();
        // createStringArrayList returns a new ArrayList, or null when the stored count is -1, so a
        // null auditflowList stays null and an empty one stays empty.
        this.auditflowList = in.createStringArrayList();
        this.title = in.readString();
        this.submittime = in.readString();
        this.deptname = in.readString();
        this.creator = in.readString();
        // state is the last value in both methods and must stay last unless both change together.
        this.state = in.readInt();
    }

    public static final Parcelable.Creator<CheckManusBean> CREATOR = new Parcelable.Creator<CheckManusBean>() {
        @Override
        public CheckManusBean createFromParcel(Parcel source) {
            return new CheckManusBean(source);
        }

        @Override
        public CheckManusBean[] newArray(int size) {
            return new CheckManusBean[size];
        }
    };
}
