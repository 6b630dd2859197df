/*
 * Carries one department as four strings (creation time, name, lessee id and id) and copies them
 * to and from a Parcel in a fixed order, so departments can travel inside other parcelled
 * responses as typed lists.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 线索征集部门
 */
public class ClueDeptBean implements Parcelable{

    /**
     * Kept as the string received; nothing here parses it or checks its format.
     */
    private String createtime;
    private String name;
    private String lesseeId;
    private String id;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String mCreatetime) {
        this.createtime = mCreatetime;
    }

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        this.id = mId;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public void setLesseeId(String mLesseeId) {
        this.lesseeId = mLesseeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order createtime, name, lesseeId, id must match the private constructor. All four
        // are strings, so swapping two reads raises no error and silently swaps the values.
        dest.writeString(this.createtime);
        dest.writeString(this.name);
        dest.writeString(this.lesseeId);
        dest.writeString(this.id);
    }

    public ClueDeptBean() {
    }

    /**
     * Private, so a department is rebuilt from a Parcel only through CREATOR, which is what
     * createTypedArrayList calls for each element.
     */
    private ClueDeptBean(Parcel in) {
        this.createtime = in.readString();
        this.name = in.readString();
        this.lesseeId = in.readString();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<ClueDeptBean> CREATOR = new Parcelable.Creator<ClueDeptBean>() {
        @Override
        public ClueDeptBean createFromParcel(Parcel source) {
            return new ClueDeptBean(source);
        }

        @Override
        public ClueDeptBean[] newArray(int size) {
            return new ClueDeptBean[size];
        }
    };
}
