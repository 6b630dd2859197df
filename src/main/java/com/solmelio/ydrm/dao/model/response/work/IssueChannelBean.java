/*
 * A distribution channel as an id and a name on top of BaseResponse, readable through getters.
 * Parceling writes the superclass part and then the two strings.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 分发渠道
 */
public class IssueChannelBean extends BaseResponse {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public IssueChannelBean() {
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
    }

    /**
     * super(in) consumes the BaseResponse data first. Reading id before it would take bytes that
     * belong to the superclass.
     */
    protected IssueChannelBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<IssueChannelBean> CREATOR = new Parcelable.Creator<IssueChannelBean>() {
        @Override
        public IssueChannelBean createFromParcel(Parcel source) {
            return new IssueChannelBean(source);
        }

        @Override
        public IssueChannelBean[] newArray(int size) {
            return new IssueChannelBean[size];
        }
    };
}
