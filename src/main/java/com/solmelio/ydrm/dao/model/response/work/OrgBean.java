/*
 * Pairs a department name with its list of contacts so the two can travel through a Parcel
 * together. The name is written before the list and must be read back in that same order.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 通讯录中的一个部门
 */
public class OrgBean implements Parcelable {

    private String deptName;
    private List<OrgContactBean> list;

    public String getDeptName() {
        return deptName;
    }

    public List<OrgContactBean> getList() {
        return list;
    }

    public OrgBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deptName);
        dest.writeTypedList(this.list);
    }

    protected OrgBean(Parcel in) {
        this.deptName = in.readString();
        // Each element is rebuilt with OrgContactBean.CREATOR, and a list written as null is
        // restored as null.
        this.list = in.createTypedArrayList(OrgContactBean.CREATOR);
    }

    public static final Parcelable.Creator<OrgBean> CREATOR = new Parcelable.Creator<OrgBean>() {
        @Override
        public OrgBean createFromParcel(Parcel source) {
            return new OrgBean(source);
        }

        @Override
        public OrgBean[] newArray(int size) {
            return new OrgBean[size];
        }
    };
}
