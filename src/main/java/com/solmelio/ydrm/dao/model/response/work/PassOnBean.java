/*
 * Records one step in a manuscript's flow: the operation, the operator, its time, an opinion and a
 * table name, all tied to a content id. There are no setters, so values come only from the Parcel
 * constructor or from code that sets the private fields directly. operationtime is kept as an
 * unparsed string.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 稿件流转记录
 */
public class PassOnBean extends BaseResponse {

    private String cid;
    private String operation;
    private String operator;
    private String operationtime;
    private String opinion;
    private String tablename;

    public String getCid() {
        return cid;
    }

    public String getOperation() {
        return operation;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperationtime() {
        return operationtime;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getTablename() {
        return tablename;
    }

    public PassOnBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base response data comes before the six strings, and the protected constructor
        // relies on this by calling super(in) first.
        super.writeToParcel(dest, flags);
        dest.writeString(this.cid);
        dest.writeString(this.operation);
        dest.writeString(this.operator);
        dest.writeString(this.operationtime);
        dest.writeString(this.opinion);
        dest.writeString(this.tablename);
    }

    protected PassOnBean(Parcel in) {
        super(in);
        // Each readString matches one writeString above, so a new field must be added at the same
        // position in both methods.
        this.cid = in.readString();
        this.operation = in.readString();
        this.operator = in.readString();
        this.operationtime = in.readString();
        this.opinion = in.readString();
        this.tablename = in.readString();
    }

    public static final Parcelable.Creator<PassOnBean> CREATOR = new Parcelable.Creator<PassOnBean>() {
        @Override
        public PassOnBean createFromParcel(Parcel source) {
            return new PassOnBean(source);
        }

        @Override
        public PassOnBean[] newArray(int size) {
            return new PassOnBean[size];
        }
    };
}
