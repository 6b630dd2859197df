/*
 * Bundles a TopicInfoBean, three permission flags and a list of OrgContactBean reporters into one
 * parcelable response built on BaseResponse. writeToParcel and the Parcel constructor share a
 * fixed order: superclass part, topics, canDel, canEdit, canCheck, then reporter. The flag order
 * here differs from TopicBaseBean's, so code copied between the two classes must keep each class's
 * own order.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

import java.util.List;

public class TopicInfoResponse extends BaseResponse implements Parcelable {

    private TopicInfoBean topics;
    private boolean canDel;
    private boolean canEdit;
    private boolean canCheck;
    private List<OrgContactBean> reporter;

    public TopicInfoBean getTopics() {
        return topics;
    }

    public void setTopics(TopicInfoBean topics) {
        this.topics = topics;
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

    public List<OrgContactBean> getReporter() {
        return reporter;
    }

    public void setReporter(List<OrgContactBean> reporter) {
        this.reporter = reporter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.topics, flags);
        // Flags are written as bytes, 1 for true and 0 for false; swapping two of these writes
        // without swapping the matching reads would silently exchange those permissions.
        dest.writeByte(this.canDel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canCheck ? (byte) 1 : (byte) 0);
        // Written last. A null reporter list is stored as -1 and read back as null, while an empty
        // list is stored as 0 and read back as an empty list.
        dest.writeTypedList(this.reporter);
    }

    public TopicInfoResponse() {
    }

    protected TopicInfoResponse(Parcel in) {
        super(in);
        this.topics = in.readParcelable(TopicInfoBean.class.getClassLoader());
        this.canDel = in.readByte() != 0;
        this.canEdit = in.readByte() != 0;
        this.canCheck = in.readByte() != 0;
        this.reporter = in.createTypedArrayList(OrgContactBean.CREATOR);
    }

    public static final Creator<TopicInfoResponse> CREATOR = new Creator<TopicInfoResponse>() {
        @Override
        public TopicInfoResponse createFromParcel(Parcel source) {
            return new TopicInfoResponse(source);
        }

        @Override
        public TopicInfoResponse[] newArray(int size) {
            return new TopicInfoResponse[size];
        }
    };
}
