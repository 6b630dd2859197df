/*
 * A department reduced to an id and a name, parcelled directly without a BaseResponse parent.
 * writeToParcel writes the id and then the name, the Parcel constructor reads them in that order,
 * and CREATOR lets Android rebuild single instances or arrays of them.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 工作部门
 */
public class WorkDeptBean implements Parcelable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public WorkDeptBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id or name is written as a null string and read back as null.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected WorkDeptBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<WorkDeptBean> CREATOR = new Parcelable.Creator<WorkDeptBean>() {
        @Override
        public WorkDeptBean createFromParcel(Parcel source) {
            return new WorkDeptBean(source);
        }

        @Override
        public WorkDeptBean[] newArray(int size) {
            return new WorkDeptBean[size];
        }
    };
}
