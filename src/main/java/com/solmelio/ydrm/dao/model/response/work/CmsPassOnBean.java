/*
 * Read-only record of one step in a manuscript's hand-off history: the operation, who performed
 * it, when, and the opinion given. Values are exposed only through getters, and within this class
 * they are assigned only by the Parcel constructor. Parceling writes the BaseResponse part first,
 * then five strings.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 融媒稿件流转记录
 */
public class CmsPassOnBean extends BaseResponse {

    private String id;
    private String operation;
    private String operator;
    private String operationTime;
    private String opinion;

    public String getId() {
        return id;
    }

    public String getOperation() {
        return operation;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public String getOpinion() {
        return opinion;
    }

    public CmsPassOnBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data must come first because the Parcel constructor calls super(in)
        // before reading these strings.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.operation);
        dest.writeString(this.operator);
        dest.writeString(this.operationTime);
        dest.writeString(this.opinion);
    }

    /**
     * Any of the strings may come back null if it was null when written, since writeString and
     * readString round-trip null.
     */
    protected CmsPassOnBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.operation = in.readString();
        this.operator = in.readString();
        this.operationTime = in.readString();
        this.opinion = in.readString();
    }

    public static final Parcelable.Creator<CmsPassOnBean> CREATOR = new Parcelable.Creator<CmsPassOnBean>() {
        @Override
        public CmsPassOnBean createFromParcel(Parcel source) {
            return new CmsPassOnBean(source);
        }

        @Override
        public CmsPassOnBean[] newArray(int size) {
            return new CmsPassOnBean[size];
        }
    };
}
