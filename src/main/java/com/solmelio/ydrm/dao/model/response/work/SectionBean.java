/*
 * Holds a section's id and name as a Parcelable that does not extend BaseResponse. Its Parcel
 * layout is only these two strings, with id first.
 */
package com.solmelio.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 栏目 (部门)
 */
public class SectionBean implements Parcelable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public SectionBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected SectionBean(Parcel in) {
        // Both values are plain strings with no tags in the Parcel, so reading name before id
        // would swap them.
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<SectionBean> CREATOR = new Parcelable.Creator<SectionBean>() {
        @Override
        public SectionBean createFromParcel(Parcel source) {
            return new SectionBean(source);
        }

        @Override
        public SectionBean[] newArray(int size) {
            return new SectionBean[size];
        }
    };
}
