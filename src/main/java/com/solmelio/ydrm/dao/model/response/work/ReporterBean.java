/*
 * Represents a reporter or contact with identity, avatar, phone, department, address, a position
 * string and a checked flag. It extends BaseResponse, so its Parcel layout starts with the base
 * fields, then eight strings, then one byte for checked. The Parcel constructor must read them in
 * exactly that sequence.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.ydrm.common.base.BaseResponse;

/**
 * 记者 / 联系人
 */
public class ReporterBean extends BaseResponse {

    private String id;
    /**
     * Can be set through setAccid and is carried through the Parcel in second place, right after
     * id.
     */
    private String accid;
    private String username;
    private String headimg;
    private String telephone;
    private String deptName;
    private String addr;
    /** "经度,纬度" */
    private String position;
    /**
     * Changed by setChecked; it starts as false on objects built with the no-argument constructor.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getAddr() {
        return addr;
    }

    public String getPosition() {
        return position;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public ReporterBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.accid);
        dest.writeString(this.username);
        dest.writeString(this.headimg);
        dest.writeString(this.telephone);
        dest.writeString(this.deptName);
        dest.writeString(this.addr);
        dest.writeString(this.position);
        // checked is encoded as byte 1 or 0 and decoded as true for any non-zero value.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected ReporterBean(Parcel in) {
        // super(in) must run first because the base fields sit at the front of the Parcel.
        super(in);
        this.id = in.readString();
        this.accid = in.readString();
        this.username = in.readString();
        this.headimg = in.readString();
        this.telephone = in.readString();
        this.deptName = in.readString();
        this.addr = in.readString();
        // position comes back as the same single string that was written; nothing here splits it
        // into its two numbers.
        this.position = in.readString();
        this.checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ReporterBean> CREATOR = new Parcelable.Creator<ReporterBean>() {
        @Override
        public ReporterBean createFromParcel(Parcel source) {
            return new ReporterBean(source);
        }

        @Override
        public ReporterBean[] newArray(int size) {
            return new ReporterBean[size];
        }
    };
}
